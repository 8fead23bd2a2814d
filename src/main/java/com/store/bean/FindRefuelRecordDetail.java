package com.store.bean;

import java.util.List;

public class FindRefuelRecordDetail {

    public DataBean data;
    public int code;
    public String msg;

    /**
     * data1 holds the per-entry rows. The two int fields sit beside it at the top level.
     */
    public static class DataBean {

        public int notReturned;
        public int hasReturned;
        public List<Data1Bean> data1;

        public static class Data1Bean {

            public int id;
            public int refuellingcardid;
            /**
             * money is double, so fractional values fit here, unlike the int fields of DataBean.
             */
            public double money;
            public String returndate;
            public int status;
            public String operationpen;
            public String operationdate;
            public String remarks;
        }
    }
}
