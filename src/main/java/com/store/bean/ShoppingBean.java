/*
 * Maps one category's commodity list. Each DataBean carries an id, a name, an int price, a sales
 * count and its image URLs in comimglist, all read through getters.
 */
package com.store.bean;

import java.util.List;

/**
 * Commodities of one category.
 */
public class ShoppingBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private int price;
        /**
         * Camel-cased, unlike the lower-case field in SearchCommodityResult, so the two item types
         * cannot share code that goes by field name.
         */
        private int salesVolume;
        private List<ComimglistBean> comimglist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public List<ComimglistBean> getComimglist() {
            return comimglist;
        }

        /**
         * One image address of the commodity.
         */
        public static class ComimglistBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
