/*
 * Declares order operations for listing a user's orders, removing one order and changing one
 * order's status. Listing answers with an OrderStatusResult, while removal and modification both
 * answer with a plain Result.
 */
package com.store.ui.main.imodel;

import com.store.bean.OrderStatusResult;
import com.store.bean.Result;

public interface IOrderStatusModel {
    void orderStatus(String userId,OnOrderStatus listener);
    void removeOrder(String orderId,OnRemoveOrder listener);
    /**
     * status is passed as a String, and this interface places no limit on its values.
     */
    void modifyOrder(String orderId,String status,OnModifyOrder listenr);

    interface OnModifyOrder{
        void onModifyOrderSuccess(Result result);
        void onModifyOrderFailed(Exception e);
    }

    interface OnRemoveOrder{
        void onRemoveOrderSuccess(Result result);
        void onRemoveOrderFailed(Exception e);
    }

    interface OnOrderStatus{
        void onOrderStatusSuccess(OrderStatusResult result);
        void onOrderStatusFailed(Exception e);
    }
}
