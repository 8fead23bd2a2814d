/*
 * Maps the cart reply. data wraps a list of CartsBean entries, each with an id, a quantity in
 * total and a commodity with a name, a category flag, an int price and images. total is the only
 * field in the file with a setter, so the cart screen edits quantities on the parsed objects
 * themselves before saving.
 */
package com.store.bean;

import java.util.List;

/**
 * The user's cart: data.carts holds one entry per commodity with its quantity in total.
 */
public class ShoppingSelectBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * An extra wrapper level: the list sits at data.carts, not directly in data.
     */
    public static class DataBean {

        private List<CartsBean> carts;

        public List<CartsBean> getCarts() {
            return carts;
        }

        public static class CartsBean {

            /**
             * Id of the cart entry itself; the nested commodity here carries no id of its own.
             */
            private int id;
            /**
             * The cart screen changes it locally before saving the edit.
             */
            private int total;
            private CommodityBean commodity;

            public int getId() {
                return id;
            }

            public int getTotal() {
                return total;
            }

            /**
             * Stores the value as given, with no range check, so zero or negative counts are kept
             * as they are.
             */
            public void setTotal(int total) {
                this.total = total;
            }

            public CommodityBean getCommodity() {
                return commodity;
            }

            public static class CommodityBean {

                private String name;
                /**
                 * Kept as a String, not a number.
                 */
                private String categoryflag;
                private int price;
                private List<ComimglistBean> comimglist;

                public String getName() {
                    return name;
                }

                public String getCategoryflag() {
                    return categoryflag;
                }

                /**
                 * An int, like the other commodity prices.
                 */
                public int getPrice() {
                    return price;
                }

                public List<ComimglistBean> getComimglist() {
                    return comimglist;
                }

                public static class ComimglistBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
