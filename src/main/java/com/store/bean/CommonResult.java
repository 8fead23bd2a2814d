package com.store.bean;

/**
 * Generic reply in which data is a single string.
 */
public class CommonResult {

   public String msg;
    public int code;
    public String data;
}
