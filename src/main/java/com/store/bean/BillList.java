/*
 * Public-field holder whose data nests a double money total beside a list of entries, each with
 * ids, amounts, flags, text and two Object-typed fields.
 */
package com.store.bean;

import java.util.List;

public class BillList {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean {

        public double money;
        /**
         * Null until assigned, so code that iterates it needs a null check first.
         */
        public List<ListBean> list;

        public static class ListBean {

            public int id;
            public int uid;
            public int orderId;
            public double money;
            public int status;
            public int flag;
            public String describe;
            public String datetime;
            public Object servicetype;
            public Object paytype;
            public String username;
            public int moneytype;
        }
    }
}
