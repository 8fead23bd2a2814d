package com.store.bean;

/**
 * Reply of adding to the cart; only code is read (0 means added).
 */
public class ShoppingCartBean {

    private int code;

    public int getCode() {
        return code;
    }
}
