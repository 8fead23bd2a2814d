/*
 * Holds the reply shape shared by several calls: an int code, a message and a DataBean describing
 * the user, all read-only through getters. A screen checks code and msg, then reads profile fields
 * such as name, phone, score and money from data. The numeric types differ from field to field, so
 * each getter's type is the one to rely on.
 */
package com.store.bean;

/**
 * Common reply of the user, order and payment calls: code and msg, and the user in data.
 */
public class Result {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String phone;
        private int onelogin;
        private String username;
        private String avataraddress;
        private int sex;
        /**
         * Age is kept as a String, not a number.
         */
        private String age;
        private int score;
        /**
         * A double, unlike the int prices in the commodity replies, so it can hold a fractional
         * amount.
         */
        private double money;
        private String paypassword;
        private String name;
        private String companyName;

        public int getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public int getOnelogin() {
            return onelogin;
        }

        public String getUsername() {
            return username;
        }

        public String getAvataraddress() {
            return avataraddress;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public int getScore() {
            return score;
        }

        public double getMoney() {
            return money;
        }

        public String getPaypassword() {
            return paypassword;
        }

        public String getName() {
            return name;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
