/*
 * Maps the banner reply to a list of entries, each an id and an image URL read through getters.
 */
package com.store.bean;

import java.util.List;

/**
 * Banner reply: one DataBean per banner image.
 */
public class ShoppingLun {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        /**
         * Address of this banner's image.
         */
        private String url;

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
