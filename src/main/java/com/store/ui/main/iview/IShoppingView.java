/*
 * View contract supplying a type, category flag and commodity name, and receiving the listing, the
 * ShoppingLun data and search results.
 */
package com.store.ui.main.iview;

import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.core.mvp.MvpView;

public interface IShoppingView extends MvpView {
    String getType();
    String getCategoryFlag();
    String getCommodityName();

    void ShoppingSuccess(ShoppingBean shoppingBean);
    void ShoppingLunSuccess(ShoppingLun shoppingLun);
    void shoppingSearchSuccess(SearchCommodityResult result);
}
