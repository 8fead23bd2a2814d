package com.store.bean;

/**
 * Version check reply. versioncode is a String that the splash screen parses as an int.
 */
public class CheckUpdateResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versioncode;
        private String url;
        private String describes;
        private String serverMobile;

        public String getVersioncode() {
            return versioncode;
        }

        public String getUrl() {
            return url;
        }

        public String getDescribes() {
            return describes;
        }

        public String getServerMobile() {
            return serverMobile;
        }
    }
}
