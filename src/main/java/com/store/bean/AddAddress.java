package com.store.bean;

/**
 * Reply of adding an address. The screen only learns that it arrived.
 */
public class AddAddress {

    public int code;
    public String msg;
}
