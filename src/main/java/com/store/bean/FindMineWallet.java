/*
 * Public-field holder whose data carries a double money value and one nested paybound record of
 * account fields, which stays null when not assigned.
 */
package com.store.bean;

public class FindMineWallet {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double money;
        public PayboundBean paybound;

        public static class PayboundBean {

            public int id;
            public int uid;
            public String cmbAccount;
            public String alipayName;
            public String weixiName;
            public String payAccount;
            public String openid;
            public String createtime;
            public int status;
        }
    }
}
