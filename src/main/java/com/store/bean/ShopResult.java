package com.store.bean;

/**
 * Reply of saving a cart edit. The presenter only learns that it arrived.
 */
public class ShopResult {

    public int code;
    public String msg;
}
