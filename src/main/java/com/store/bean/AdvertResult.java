package com.store.bean;

import java.util.List;

/**
 * Response wrapper: code and msg sit beside a list of DataBean entries.
 */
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
