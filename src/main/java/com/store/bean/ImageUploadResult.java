package com.store.bean;

public class ImageUploadResult {

    /**
     * data is a single string, not an object or a list.
     */
    public int code;
    public String msg;
    public String data;
}
