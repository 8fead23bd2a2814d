/*
 * Public-field holder of a code, a msg and a list of address entries.
 */
package com.store.bean;

import java.io.Serializable;
import java.util.List;

public class FindAddressResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Only the entries implement Serializable, so a single entry can go wherever Serializable is
     * required.
     */
    public static class DataBean implements Serializable {

        public int id;
        public int uid;
        public String name;
        public String phone;
        public int isdefault;
        public String region;
        public String street;
        public String details;
    }
}
