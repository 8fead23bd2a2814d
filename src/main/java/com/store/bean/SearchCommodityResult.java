/*
 * Maps a search reply to a list of commodities, each with an id, a name, an int price, a sales
 * count and its image URLs. The item shape matches ShoppingBean, but the types are separate.
 */
package com.store.bean;

import java.util.List;

/**
 * Search reply. Unlike ShoppingBean, the sales key is salesvolume in lower case.
 */
public class SearchCommodityResult {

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
         * The field name is the lower-case reply key; renaming it to salesVolume would leave it
         * unfilled for this reply.
         */
        private int salesvolume;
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

        public int getSalesvolume() {
            return salesvolume;
        }

        public List<ComimglistBean> getComimglist() {
            return comimglist;
        }

        /**
         * Its own image type, so it cannot be mixed with ShoppingBean's image lists.
         */
        public static class ComimglistBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
