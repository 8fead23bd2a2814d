/*
 * View contract for a goods-detail and cart screen: fifteen string getters provide the ids, totals
 * and card details that requests need, and five callbacks report results. Of those callbacks,
 * addEditSuccess alone takes no argument.
 */
package com.store.ui.main.iview;

import com.store.bean.Result;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;
import com.store.core.mvp.MvpView;

public interface IShoppingDetailView extends MvpView {
    String getUid();
    String getTotal();
    String getCid();
    String getId();
    String getDeleteIds();
    String getEditIds();
    String getEditTotals();
    String getCartId();
    String getAddressId();
    String getIsPoint();
    String getIsReturn();
    String getCardNumber();
    String getCity();
    String getCompany();
    String getIdCard();

    void ShoppingDetailSuccess(ShoppingDetailBean shoppingDetailBean);
    void addCartSuccess(ShoppingCartBean shoppingCartBean);
    void addSelectSuccess(ShoppingSelectBean shoppingSelectBean);
    void addEditSuccess();

    void onBalanceShopcartSuccess(Result result);
}
