package com.store.bean;

/**
 * Generic reply in which data is a single string. Field order in the source has no effect on
 * access.
 */
public class CommonResult {

   public String msg;
    public int code;
    public String data;
}
