package com.store.bean;

/**
 * Same code and msg shape as the other results, but data is one plain string.
 */
public class AlipayBean {

    public int code;
    public String msg;
    public String data;
}
