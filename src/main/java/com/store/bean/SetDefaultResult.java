/*
 * Public-field holder of address entries that, unlike FindAddressResult entries, add an
 * Object-typed postcodes field and are not Serializable.
 */
package com.store.bean;

import java.util.List;

public class SetDefaultResult {

    public int code;
    public String msg;
    public List<DataBean> data;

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
