/*
 * Sends a user's order requests: listing orders, removing one, and changing an order's status.
 * Each public method posts form fields with OkHttpUtils and supplies an anonymous subclass of a
 * nested callback. The callback parses the body with Gson, and the subclass forwards the bean or
 * the exception to the caller's listener. Listing parses into OrderStatusResult, while removing
 * and changing both parse into Result. The class keeps no state between calls.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.ui.main.imodel.IOrderStatusModel;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class OrderStatusModelImpl implements IOrderStatusModel {

    /**
     * Lists orders by the user's uid. The whole reply becomes one OrderStatusResult passed to
     * onOrderStatusSuccess.
     */
    @Override
    public void orderStatus(String userId, final OnOrderStatus onOrderStatus) {

        OkHttpUtils.post().url("http://store.example/store-app/scorder/findOrders")
                .addParams("uid", userId)
                                       .build()
                .execute(new OrderStatus() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onOrderStatus.onOrderStatusFailed(e);
                    }

                    @Override
                    public void onResponse(OrderStatusResult response) {

                        onOrderStatus.onOrderStatusSuccess(response);

                    }
                });

    }

    /**
     * Takes the order's own id, not the user's, and sends it as the id parameter.
     */
    @Override
    public void removeOrder(String orderId, final OnRemoveOrder onRemoveOrder) {

        OkHttpUtils.post().url("http://store.example/store-app/scorder/removeOrder")
                .addParams("id", orderId)
                                       .build()
                .execute(new RemoveOrder() {
                    @Override
                    public void onError(Call call, Exception e) {

                        onRemoveOrder.onRemoveOrderFailed(e);
                    }

                    @Override
                    public void onResponse(Result response) {

                        onRemoveOrder.onRemoveOrderSuccess(response);
                    }
                });


    }

    /**
     * Sends status as the raw string given, so the caller must supply the value the server
     * expects; nothing here checks it.
     */
    @Override
    public void modifyOrder(String orderId, String status, final OnModifyOrder onModifyOrder) {


        OkHttpUtils.post().url("http://store.example/store-app/scorder/modifyOrder")
                .addParams("id", orderId)
                .addParams("status", status)
                                       .build()
                .execute(new ModifyOrder() {
                    @Override
                    public void onError(Call call, Exception e) {

                        onModifyOrder.onModifyOrderFailed(e);

                    }

                    @Override
                    public void onResponse(Result response) {

                        onModifyOrder.onModifyOrderSuccess(response);

                    }
                });
    }

    /**
     * Parses into Result just as RemoveOrder does. A body Gson cannot parse raises an exception
     * here, which sends the call to onError.
     */
    abstract class ModifyOrder extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();

            L.e("kestrel", "RemoveOrder=" + json);

            Result result = new Gson().fromJson(json, Result.class);

            return result;
        }

    }

    /**
     * Used by removeOrder. It reads the body once, since string() closes it, and reuses the text
     * for L.e and Gson.
     */
    abstract class RemoveOrder extends Callback<Result> {

        @Override
        public Result parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();

            L.e("kestrel", "RemoveOrder=" + json);

            Result result = new Gson().fromJson(json, Result.class);

            return result;
        }

    }


    /**
     * This is the only callback here typed to OrderStatusResult, so a change to the listing
     * reply's shape is handled here and in OnOrderStatus.
     */
    abstract class OrderStatus extends Callback<OrderStatusResult> {

        @Override
        public OrderStatusResult parseNetworkResponse(Response response) throws Exception {

            String json = response.body().string();

            L.e("kestrel", "OrderStatus=" + json);

            OrderStatusResult result = new Gson().fromJson(json, OrderStatusResult.class);

            return result;
        }

    }

}
