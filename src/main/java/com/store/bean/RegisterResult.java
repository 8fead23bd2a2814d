package com.store.bean;

/**
 * Reply of the first registration step: data carries the token the second step sends back.
 */
public class RegisterResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
