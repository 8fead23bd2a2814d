package com.store.bean;

/**
 * State of a CMB one-net payment: data.orderstate is 1 once paid.
 */
public class YWTPayStateResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int orderstate;

        public int getOrderstate() {
            return orderstate;
        }
    }
}
