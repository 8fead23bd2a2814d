package com.store.bean;

/**
 * Reply of the SMS code request. code is a String here ("1" means the code was not sent).
 */
public class MobileCodeResult {

    private String code;

    public String getCode() {
        return code;
    }
}
