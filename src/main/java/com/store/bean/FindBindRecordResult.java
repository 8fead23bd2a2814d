/*
 * Public-field holder of a code, a msg and a list of records, each with card, city and company
 * text, double amounts, string dates and int flags.
 */
package com.store.bean;

import java.util.List;

public class FindBindRecordResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String cardno;
        public String city;
        public int flag;
        public double amount;
        public double returnamount;
        public String company;
        public String createdate;
        public int hasReturned;
        public int uid;
        public int returnterm;
    }
}
