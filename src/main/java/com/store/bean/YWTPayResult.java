package com.store.bean;

/**
 * Reply of creating a CMB one-net payment: on code 1, data is the pay link (it holds pay_no=).
 */
public class YWTPayResult {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
