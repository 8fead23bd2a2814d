/*
 * Public-field holder of a code, a msg and a single string data.
 */
package com.store.bean;

public class ImageUploadResult {

    public int code;
    public String msg;
    public String data;
}
