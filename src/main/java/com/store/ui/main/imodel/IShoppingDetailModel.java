/*
 * Declares commodity detail and cart operations: fetching one commodity, reading a user's cart,
 * adding to it, editing it, and settling it. Each call reports through its own listener carrying a
 * bean specific to that step.
 */
package com.store.ui.main.imodel;

import com.store.bean.Result;
import com.store.bean.ShopResult;
import com.store.bean.ShoppingCartBean;
import com.store.bean.ShoppingDetailBean;
import com.store.bean.ShoppingSelectBean;

public interface IShoppingDetailModel {

    /**
     * The method and its listener type share the name OngetfindCommodity.
     */
    void OngetfindCommodity(String commodityId,OngetfindCommodity listener);
    void selectCart(String userId,OnSelectCart listener);
    void addCart(String userId,String commodityId,String quantity,OnAddCart listener);
    /**
     * Settlement takes cartId and addressId plus the isPoint and isReturn flags and the card,
     * company, city and idCard fields, all as Strings. It answers with a plain Result.
     */
    void balanceShopCart(String userId,String cartId, String addressId, String isPoint, String isReturn, String cardNum,
                         String company,String city,String idCard, OnBalanceShopCart listener);
    /**
     * A single call carries deletions and edits together in three String fields, deleteIds,
     * editIds and editTotals, and is answered with a ShopResult.
     */
    void editCart(String userId,String deleteIds,String editIds,String editTotals,OnEditCart listener);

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
