/*
 * Maps the reply for a single commodity. data is one object rather than a list, holding the name,
 * an int price, the stock count and the image list.
 */
package com.store.bean;

import java.util.List;

/**
 * One commodity's detail: data is a single object, and comimglist feeds the image pager.
 */
public class ShoppingDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the list item types, it has no id or sales field, only the name, price, stock and
     * images.
     */
    public static class DataBean {

        private String name;
        private int price;
        private int stock;
        private List<ComimglistBean> comimglist;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public List<ComimglistBean> getComimglist() {
            return comimglist;
        }

        /**
         * One pager image, read through getUrl.
         */
        public static class ComimglistBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
