/*
 * Drives the order screens through an OrderStatusModelImpl. Each method reads ids from the view,
 * starts a model request, and forwards the result or a prefixed failure message to the view. The
 * callbacks check mMvpView for null, so a view that detaches while a request is in flight is
 * skipped silently. The view must still be attached when a method is first called, because the
 * getters run without that check.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.IOrderStatusModel;
import com.store.ui.main.imodel.modelimpl.OrderStatusModelImpl;
import com.store.ui.main.iview.IOrderStatusView;

/**
 * 订单模块的presenter
 */
public class OrderStatusPresenter extends BasePresenter<IOrderStatusView> {

    private Context mContext;
    private Handler mHandler;
    private OrderStatusModelImpl mOrderStatusModel;

    public OrderStatusPresenter(Context context) {
        mOrderStatusModel = new OrderStatusModelImpl();
        this.mContext = context;
        this.mHandler = new Handler();
    }

    //查询指定用户的订单
    public void orderStatus(){
        // Lists orders for the user id the view reports at the moment of the call.
        mOrderStatusModel.orderStatus(mMvpView.getUserId(), new IOrderStatusModel.OnOrderStatus() {
            @Override
            public void onOrderStatusSuccess(OrderStatusResult result) {
                // If the view has detached, the result is dropped; nothing else keeps it.
                if (mMvpView != null)
                    mMvpView.orderStatusSuccess(result);
            }


            @Override
            public void onOrderStatusFailed(Exception failMsg) {
                if (mMvpView != null)
                    mMvpView.onFailure("查询订单失败"+failMsg.toString());
            }
        });

    }

    //确认订单
    public void modifyOrder(){
        // Passes the order id together with the status from the view, so the status sent is
        // whatever the view supplies.
        mOrderStatusModel.modifyOrder(mMvpView.getOrderId(),mMvpView.getStatus(), new IOrderStatusModel.OnModifyOrder() {
            @Override
            public void onModifyOrderSuccess(Result result) {
                if (mMvpView != null)
                    mMvpView.mofidyOrderSuccess(result);
            }

            @Override
            public void onModifyOrderFailed(Exception failMsg) {
                if (mMvpView != null)
                    mMvpView.onFailure("确认订单失败"+failMsg.toString());
            }
        });

    }

    //删除订单
    public void removeOrder(){
        // Removal needs only the order id; the model's result goes to removeOrderSuccess
        // unchanged.
        mOrderStatusModel.removeOrder(mMvpView.getOrderId(), new IOrderStatusModel.OnRemoveOrder() {
            @Override
            public void onRemoveOrderSuccess(Result result) {
                if (mMvpView != null)
                    mMvpView.removeOrderSuccess(result);
            }

            @Override
            public void onRemoveOrderFailed(Exception failMsg) {
                if (mMvpView != null)
                    mMvpView.onFailure("删除订单失败"+failMsg.toString());
            }
        });
    }
}
