/*
 * Shows the user's orders that await receipt and lets the user confirm receipt of one. initData
 * attaches an OrderStatusPresenter and asks it for the order list; orderStatusSuccess keeps the
 * orders with status 2 and fills the list through OrderReceiptGoodAdapter. A tap on a row's
 * confirm button records the row in pos and its id in orderId, then calls modifyOrder, and
 * mofidyOrderSuccess drops that row when the reply code is 0. The IOrderStatusView getters expose
 * the user id, order id and status, so orderId must be set before modifyOrder runs.
 */
package com.store.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.core.BaseFragment;
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.main.activity.ShoppingIndentDetailActivity;
import com.store.ui.main.adapter.OrderReceiptGoodAdapter;
import com.store.ui.main.iview.IOrderStatusView;
import com.store.ui.main.presenter.OrderStatusPresenter;
import com.store.utils.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待收货Fragment
 */

public class ReceiptGoodFragment extends BaseFragment implements IOrderStatusView {
    @Bind(R.id.lv_receipt_good)
    ListView lvReceiptGood;
    @Bind(R.id.lly_no_data)
    LinearLayout llyNoData;

    /**
     * Orders with status 2 from the last successful load; adapter positions index into this list.
     * It stays null until a load returns data.
     */
    private List<OrderStatusResult.DataBean> receiptOrders;
    private CustomProgressDialog customProgressDialog;
    private OrderReceiptGoodAdapter orderReceiptGoodAdapter;
    private OrderStatusPresenter mOrderStatusPresenter;
    /**
     * Id of the order picked for confirmation; it is 0 until a confirm tap, so getOrderId gives
     * "0" before then.
     */
    private int orderId;
    /**
     * Row whose confirm button was tapped last. mofidyOrderSuccess removes this index once the
     * server confirms.
     */
    private int pos;

    public static ReceiptGoodFragment newInstance() {
        ReceiptGoodFragment receiptGoodFragment = new ReceiptGoodFragment();
        return receiptGoodFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView, whose view ButterKnife binds so
        // lvReceiptGood and llyNoData exist before the load callback uses them.
        setRootView(R.layout.fragment_receipt_good);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {


    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {
        // A new presenter is created and attached before the request so that replies reach this
        // view; onDestroyView detaches it.
        mOrderStatusPresenter = new OrderStatusPresenter(getActivity());
        mOrderStatusPresenter.attachView(this);
        startProgressDialog();
        mOrderStatusPresenter.orderStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mOrderStatusPresenter.detachView();
    }

    @Override
    public String getUserId() {
        // Reads the stored user id from preferences, and gives an empty string when none is saved.
        return PrefUtils.getString(getActivity(), "user_id", "");
    }

    @Override
    public String getOrderId() {
        return String.valueOf(orderId);
    }

    @Override
    public String getStatus() {
        // Fixed value, the same for every picked order.
        return "3";
    }

    @Override
    public void mofidyOrderSuccess(Result result) {
        // Only code 0 changes the list; any other code leaves the row in place with no message.
        // Example: with three rows and pos 1, row 1 goes and two remain; when the last row goes,
        // the list is hidden and llyNoData is shown.
        if (result.getCode() == 0) {
            toast("确认订单成功！");
            receiptOrders.remove(pos);
            orderReceiptGoodAdapter.notifyDataSetChanged();
            if (receiptOrders.isEmpty()) {
                lvReceiptGood.setVisibility(View.GONE);
                llyNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void removeOrderSuccess(Result result) {

    }

    @Override
    public void orderStatusSuccess(OrderStatusResult result) {
        stopProgressDialog();
        // Code 0 with a null or empty order list changes nothing on screen; code 2 and every other
        // code only show a toast.
        if (result.getCode() == 0) {
            List<OrderStatusResult.DataBean> orders = result.getData();
            if (orders != null && orders.size() > 0) {
                llyNoData.setVisibility(View.GONE);
                // The list is rebuilt on each successful load, so earlier rows are replaced, not
                // merged. Example: orders with statuses 1, 2, 2, 4 give two rows.
                receiptOrders = new ArrayList<>();
                for (int i = 0; i < orders.size(); i++) {
                    if (orders.get(i).getStatus() == 2) {
                        receiptOrders.add(orders.get(i));
                    }
                }
                // When no order has status 2, the list is hidden and the empty layout shown
                // instead.
                if (receiptOrders != null && receiptOrders.size() > 0) {
                    // A new adapter is made on each load, and the listener is set on it so row
                    // buttons report both the tapped view and the row position.
                    orderReceiptGoodAdapter = new OrderReceiptGoodAdapter(getActivity(), receiptOrders, R.layout.order_receipt_good_item);
                    lvReceiptGood.setAdapter(orderReceiptGoodAdapter);
                    orderReceiptGoodAdapter.setListener(new OrderReceiptGoodAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            switch (v.getId()) {
                                case R.id.ib_look_logistic://查看物流
                                    toast("暂未开通！");
                                    break;
                                case R.id.ib_delete://确认收货
                                    // pos and orderId are stored before modifyOrder so that
                                    // getOrderId returns this row's id and mofidyOrderSuccess
                                    // knows which row to remove.
                                    pos = position;
                                    orderId = receiptOrders.get(position).getId();
                                    mOrderStatusPresenter.modifyOrder();
                                    break;
                                case R.id.ll_commodity://跳转到订单详情页面
                                    Intent intent = new Intent(getActivity(), ShoppingIndentDetailActivity.class);
                                    // The detail screen receives the row's commodities and fields
                                    // as extras; totals and status become strings through "" +,
                                    // and the address goes as its toString under "json" only when
                                    // it is not null.
                                    intent.putExtra("data", (Serializable) receiptOrders.get(position).getOrderCommodities());
                                    intent.putExtra("number", receiptOrders.get(position).getNumber());
                                    intent.putExtra("creatData", receiptOrders.get(position).getCreatedate());
                                    intent.putExtra("Totalprice", "" + receiptOrders.get(position).getTotalprice());
                                    intent.putExtra("Total", "" + receiptOrders.get(position).getTotal());
                                    intent.putExtra("status", "" + receiptOrders.get(position).getStatus());
                                    Object o = receiptOrders.get(position).getOrderAddress();
                                    if(o != null)    intent.putExtra("json",o.toString());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                } else {
                    lvReceiptGood.setVisibility(View.GONE);
                    llyNoData.setVisibility(View.VISIBLE);
                }
            }
        } else if (result.getCode() == 2) {
            toast("数据为空！");
        } else {
            toast("操作失败！");
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Only dismisses the dialog; no message is shown and the list keeps what it showed.
        stopProgressDialog();
    }

    @Override
    public void startProgressDialog() {
        // The dialog is created lazily and reused while it exists; stopProgressDialog nulls it, so
        // the next call builds a new one for the current activity.
        if (customProgressDialog == null) {
            customProgressDialog = CustomProgressDialog.createDialog(getActivity());
            customProgressDialog.setMessage("正在加载中...");
        }
        customProgressDialog.show();
    }

    @Override
    public void stopProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
            customProgressDialog = null;
        }
    }
}
