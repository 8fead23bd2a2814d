package com.store.bean;

/**
 * The user's default address: data is one address, or null when there is none.
 */
public class FindDefaultAddress {

    public int code;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String name;
        public String phone;
        public String details;
    }
}
