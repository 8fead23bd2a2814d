package com.store.bean;

import java.util.List;

public class SetDefaultResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Same fields as FindAddressResult.DataBean plus postcodes, but this class is not
     * Serializable.
     */
    public static class DataBean {

        public int id;
        public int uid;
        public String name;
        public String phone;
        public int isdefault;
        public Object postcodes;
        public String region;
        public String street;
        public String details;
    }
}
