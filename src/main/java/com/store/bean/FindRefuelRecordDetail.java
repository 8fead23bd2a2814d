/*
 * Public-field holder whose data pairs two int counters with a data1 list of dated entries, each
 * holding a double money and remarks.
 */
package com.store.bean;

import java.util.List;

public class FindRefuelRecordDetail {

    public DataBean data;
    public int code;
    public String msg;

    public static class DataBean {

        /**
         * Plain fields set from outside, not computed from the data1 list.
         */
        public int notReturned;
        public int hasReturned;
        public List<Data1Bean> data1;

        public static class Data1Bean {

            public int id;
            public int refuellingcardid;
            public double money;
            public String returndate;
            public int status;
            public String operationpen;
            public String operationdate;
            public String remarks;
        }
    }
}
