/*
 * Groups four related records under data, with a moneytype beside them: an order with its nested
 * lines, a user, a publish order and a cash log. The nesting runs from order to orderCommodities,
 * then to each line's commodity, then to that commodity's comimglist. All fields are public and
 * there is no logic, so unassigned int and double fields read as 0 and references read as null.
 */
package com.store.bean;

import java.util.List;

/**
 * Detail for one bill entry: order, user, publish order and cash log travel together in data.
 */
public class BillListDetail {

    public DataBean data;
    public int code;
    public String msg;

    /**
     * Each of the four member references stays null when not assigned, so code that reads
     * order.orderCommodities must check order first.
     */
    public static class DataBean {

        public OrderBean order;
        public int moneytype;
        public UserBean user;
        public PublishorderBean publishorder;
        public CashlogBean cashlog;

        public static class OrderBean {

            public int id;
            public String number;
            public int uid;
            public int addressId;
            public int total;
            public int totalprice;
            public String createdate;
            public int flag;
            public Object reminder;
            public int status;
            public int cid;
            public Object orderAddress;
            /**
             * May be null or empty; each element carries an int total and one commodity.
             */
            public List<OrderCommoditiesBean> orderCommodities;

            public static class OrderCommoditiesBean {

                public int id;
                /**
                 * Typed as Object, so any value fits here, and reading it needs an instanceof
                 * check before casting.
                 */
                public Object oid;

                public int cid;
                public int total;
                public CommodityBean commodity;

                /**
                 * Most fields here are Object-typed; only id, number, status, createdate, flag and
                 * comimglist arrive as known Java types.
                 */
                public static class CommodityBean {

                    public int id;
                    public String number;
                    public Object details;
                    public Object stock;
                    public Object price;
                    public int status;
                    public String createdate;
                    public Object salesvolume;
                    public Object ispostage;
                    public Object brandflag;
                    public Object categoryflag;
                    public int flag;
                    public Object name;
                    public Object views;
                    public List<ComimglistBean> comimglist;

                    /**
                     * url is Object-typed here, unlike the String url of AdvertResult entries.
                     */
                    public static class ComimglistBean {

                        public int id;
                        public int cid;
                        public Object url;
                    }
                }
            }
        }

        /**
         * userimglist, recommendslist and accesslist are Object-typed, while their int counts
         * userimgsum, recommendsusersum and accessusersum are separate fields that are not derived
         * from them.
         */
        public static class UserBean {

            public int id;
            public String username;
            public String userpassword;
            public String paypassword;
            public String phone;
            public int status;
            public String avataraddress;
            public int score;
            public int logintype;
            public int clicknum;
            public String introduction;
            public int latitude;
            public int longitude;
            public String myaddress;
            public String registerdata;
            public int isactivation;
            public int devicetype;
            public String lastlogindata;
            public String channelid;
            public int phoneauthentication;
            public int idauthentication;
            public int skillscertification;
            public int blogcertified;
            public int userlevel;
            public String age;
            public int sex;
            public int integral;
            public int isproxy;
            public int serverid;
            public int isreview;
            public Object userimglist;
            public Object age1;
            public Object recommendslist;
            public int recommendsusersum;
            public Object accesslist;
            public int accessusersum;
            public Object skilllist;
            public int userimgsum;
            /**
             * A double, matching CashlogBean.money rather than the int totals of OrderBean.
             */
            public double money;
        }

        /**
         * Has the same field names and types as BillList.DataBean.ListBean but is a distinct
         * class, so an instance of one cannot be assigned to the other, and values must be copied
         * field by field.
         */
        public static class CashlogBean {
            public int id;
            public int uid;
            public int orderId;
            public double money;
            public int status;
            public int flag;
            public String describe;
            public String datetime;
            public Object servicetype;
            public Object paytype;
            public String username;
            public int moneytype;
        }

        /**
         * Flat holder for a published order; orderid is a String here, while OrderBean.id and
         * CashlogBean.orderId are ints.
         */
        public static class PublishorderBean {
            public int id;
            public Object orederjsondata;
            public String orderid;
            public int skillsnameid;
            public String skillsnameidlist;
            public int demandvalidityperiod;
            public int servicelevel;
            public String appointmenttime;
            public String demandaddress;
            public String demanddetails;
            public int userid;
            public String username;
            public int usersex;
            public String userage;
            public int invitedusersid;
            public String servicemode;
            public int alowincomingcalls;
            public int sexrequirement;
            public String publishtime;
            public String lasterchangetime;
            public int status;
            public int orderstate;
            public String usercertified;
            public int latitude;
            public double longitude;
            public String skillsico;
            public String skillsname;
        }
    }
}
