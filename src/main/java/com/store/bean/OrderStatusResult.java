/*
 * Holds the reply to an order list request, with fields reached only through getters and no
 * setters, so a parsed reply stays as it came. Each DataBean is one order. Its address is left
 * untyped, and its line items sit in orderCommodities, each pairing a count with a commodity and
 * that commodity's image list. Only the line-item branch implements Serializable, because that
 * list crosses to another screen; the order type itself does not.
 */
package com.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's orders. The order screens filter them by status (1 to be shipped, 2 awaiting receipt,
 * 3 finished, 4 after sale).
 */
public class OrderStatusResult {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order; status holds the number the order screens filter on, and totalprice and total are
     * plain ints.
     */
    public static class DataBean {

        private int id;
        private int status;
        private String number;
        private String createdate;
        private int totalprice;
        private int total;
        /**
         * Read back by the detail screen as new JSONObject(orderAddress.toString()) for name,
         * phone, region, street and details.
         */
        private Object orderAddress;
        /**
         * Line items of this order; each entry pairs total with the commodity it refers to.
         */
        private List<OrderCommoditiesBean> orderCommodities;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getNumber() {
            return number;
        }

        public String getCreatedate() {
            return createdate;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Typed as Object, so callers cannot cast it to a bean and must read it back as JSON text.
         */
        public Object getOrderAddress() {
            return orderAddress;
        }

        public List<OrderCommoditiesBean> getOrderCommodities() {
            return orderCommodities;
        }

        /**
         * Serializable, with everything inside it: the list goes to the detail screen in an
         * Intent.
         */
        public static class OrderCommoditiesBean implements Serializable {

            /**
             * Count for this line, kept apart from the commodity's own fields.
             */
            private int total;
            private CommodityBean commodity;

            public int getTotal() {
                return total;
            }

            public CommodityBean getCommodity() {
                return commodity;
            }

            /**
             * Serializable as well, since writing the list into an Intent fails with
             * NotSerializableException if any nested type is not serializable, comimglist entries
             * included.
             */
            public static class CommodityBean implements Serializable {

                private String name;
                private int salesvolume;
                private int price;
                private List<ComimglistBean> comimglist;

                public String getName() {
                    return name;
                }

                public int getSalesvolume() {
                    return salesvolume;
                }

                public int getPrice() {
                    return price;
                }

                public List<ComimglistBean> getComimglist() {
                    return comimglist;
                }

                /**
                 * Last link of the serializable chain; it carries one image URL.
                 */
                public static class ComimglistBean implements Serializable {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
