/*
 * View contract giving an order id, user id and status string, and receiving an OrderStatusResult
 * plus Result replies for removing and modifying.
 */
package com.store.ui.main.iview;

import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.core.mvp.MvpView;

public interface IOrderStatusView extends MvpView {
    String getOrderId();

    String getUserId();

    String getStatus();

    void orderStatusSuccess(OrderStatusResult result);

    void removeOrderSuccess(Result result);

    void mofidyOrderSuccess(Result result);

}
