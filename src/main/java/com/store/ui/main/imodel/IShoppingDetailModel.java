package com.store.ui.main.imodel;

import com.store.bean.Result;
import com.store.bean.ShopResult;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;

public interface IShoppingDetailModel {

    /**
     * The method and its listener type share the name OngetfindCommodity, while the listener's own
     * methods add a get prefix.
     */
    void OngetfindCommodity(String commodityId,OngetfindCommodity listener);
    void selectCart(String userId,OnSelectCart listener);
    void addCart(String userId,String commodityId,String quantity,OnAddCart listener);
    /**
     * carts is a single String covering every cart entry, and truePrice is also a String. Nine
     * Strings come before the listener, so order matters.
     */
    void balanceShopCart(String userId,String addressId, String carts, String payType, String orderRemark, String couponId,
                         String state,String source,String truePrice, OnBalanceShopCart listener);
    /**
     * num is passed as a String. An edit reports a ShopResult, while addCart reports a
     * ShoppingCartBean.
     */
    void editCart(String shoppingCartId,String num,String payType,String userId,OnEditCart listener);

    interface OngetfindCommodity{
        void getOngetfindCommoditySuccess(ShoppingDetailBean result);

        void getOngetfindCommodityFailed(Exception e);
    }
    interface OnSelectCart{

        void onSelectCartSuccess(ShoppingSelectBean result);
        void onSelectCartFailed(Exception e);
    }
    interface OnAddCart{
        void onAddCartSuccess(ShoppingCartBean result);
        void onAddCartFailed(Exception e);
    }

    interface OnBalanceShopCart{
        void onBalanceShopCartSuccess(Result result);
        void onBalanceShopCartFailed(Exception e);
    }
    interface OnEditCart{
        void  onEditCartSuccess(ShopResult result);
        void  onEditCartFailed(Exception e);
    }

}
