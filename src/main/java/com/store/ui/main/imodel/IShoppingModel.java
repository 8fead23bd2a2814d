/*
 * Declares the shopping catalogue calls: banners by type, commodities by category flag, and
 * keyword search. Each answers through a listener with one success callback carrying a result bean
 * and one failure callback carrying an Exception.
 */
package com.store.ui.main.imodel;

import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;

public interface IShoppingModel {
    void findBanner(String type, OnFindBanner listener);
    void getfindCommodityByClassify(String categoryFlag,OnFindCommodityByClassify listener);//点击商品
    /**
     * keyword is passed as a single String.
     */
    void commoditySearch(String keyword,OnCommoditySearch listener);

    interface OnFindBanner{
        void onFindBannerSuccess(ShoppingLun result);

        void onFindBannerFailed(Exception e);
    }

    interface OnFindCommodityByClassify{
        void getfindCommodityByClassifySuccess(ShoppingBean result);

        void getfindCommodityByClassifyFailed(Exception e);
    }

    interface OnCommoditySearch {
        void onSearchCommoditySuccess(SearchCommodityResult result);

        void onSearchCommodityFailed(Exception e);
    }
}
