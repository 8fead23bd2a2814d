/*
 * Public-field holder pairing a code and msg with a list of entries, each holding an id, a status
 * and a url.
 */
package com.store.bean;

import java.util.List;

public class AdvertResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int status;
        public String url;
    }
}
