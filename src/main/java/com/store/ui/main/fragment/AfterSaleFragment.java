/*
 * Lists the user's orders whose status is 4 and lets each row open an order detail screen or
 * delete the order after a confirmation dialog. initData attaches an OrderStatusPresenter to this
 * fragment and requests the orders. The presenter answers through orderStatusSuccess,
 * removeOrderSuccess or onFailure, and each of these first closes the loading dialog. A delete tap
 * stores the row position in pos and the order id in orderId. Both stay set until the next tap, so
 * the confirm button and removeOrderSuccess act on that same row.
 */
package com.store.ui.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.bean.OrderStatusResult;
import com.store.bean.Result;
import com.store.core.BaseFragment;
import com.store.ui.customview.CustomDialog;
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.main.activity.ShoppingIndentDetailActivity;
import com.store.ui.main.adapter.OrderAfterSaleAdapter;
import com.store.ui.main.iview.IOrderStatusView;
import com.store.ui.main.presenter.OrderStatusPresenter;
import com.store.utils.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterSaleFragment extends BaseFragment implements IOrderStatusView,AdapterView.OnItemClickListener {

    @Bind(R.id.lv_after_sale)
    ListView lvAfterSale;
    private OrderStatusPresenter mOrderStatusPresenter;
    /**
     * Status-4 subset of the last successful load, rebuilt on each load. It is null until a load
     * returns code 0 with a non-empty list. The adapter is created on this list, and delete
     * positions index into it.
     */
    private List<OrderStatusResult.DataBean> customerServiceOrders;
    private OrderAfterSaleAdapter orderAfterSaleAdapter;
    private CustomProgressDialog customProgressDialog;
    /**
     * Id of the order picked for deletion. It stays 0 until the first delete tap, and getOrderId
     * hands it out as a string.
     */
    private int orderId;
    private int pos;
    @Bind(R.id.lly_no_data)
    LinearLayout llyNoData;

    public static AfterSaleFragment newInstance(){
        AfterSaleFragment customerServiceFragment = new AfterSaleFragment();
        return customerServiceFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView is asked for the view, and ButterKnife
        // binds lvAfterSale and llyNoData against the view it returns.
        setRootView(R.layout.fragment_after_sale);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void initListener() {
        // List-level clicks go to the empty onItemClick at the bottom. Row actions come through
        // the adapter's own listener, which is set in orderStatusSuccess.
        lvAfterSale.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The fragment is attached as the view before orderStatus is called. The loading dialog
        // shown here is closed by whichever callback answers.
        mOrderStatusPresenter = new OrderStatusPresenter(getActivity());
        mOrderStatusPresenter.attachView(this);
        startProgressDialog();
        mOrderStatusPresenter.orderStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, lvAfterSale and llyNoData are null, and detachView then ends the
        // presenter's link to this fragment.
        ButterKnife.unbind(this);
        mOrderStatusPresenter.detachView();
    }

    @Override
    public String getUserId() {
        // Reads the id stored under "user_id", with an empty string passed as the default value.
        return  PrefUtils.getString(getActivity(),"user_id","");
    }

    @Override
    public String getOrderId() {
        // Before any delete tap this gives "0", because orderId starts at 0.
        return String.valueOf(orderId);
    }

    @Override
    public String getStatus() {
        return null;
    }

    @Override
    public void mofidyOrderSuccess(Result result) {

    }

    @Override
    public void removeOrderSuccess(Result result) {
        // The loading dialog closes whether the delete succeeded or not.
        stopProgressDialog();
        if(result.getCode() == 0){
            toast("删除成功！");

             // pos is the adapter position recorded on the last delete tap. The row is removed
             // locally only after the server answers with code 0.
             customerServiceOrders.remove(pos);
             orderAfterSaleAdapter.notifyDataSetChanged();

        }else{
            toast("删除失败！");
        }
    }

    @Override
    public void orderStatusSuccess(OrderStatusResult result) {
        stopProgressDialog();
        // Code 0 is success, code 2 shows an empty-data toast, and any other code shows a failure
        // toast. With code 0 but a null or empty list, neither the list nor the empty-state view
        // changes.
        if(result.getCode() == 0){
            List<OrderStatusResult.DataBean> orders =  result.getData();
            if(orders != null && orders.size() > 0){
                // The empty-state view is hidden as soon as any order comes back, before
                // filtering. It is shown again below if no order has status 4.
                llyNoData.setVisibility(View.GONE);
                // Example: statuses 3, 4, 1, 4 leave two orders, at positions 0 and 1.
                customerServiceOrders = new ArrayList<>();
                for (int i = 0; i < orders.size();i++){
                    // Only status 4 is kept here.
                    if( orders.get(i).getStatus() == 4){
                        customerServiceOrders.add(orders.get(i));
                    }
                }
                if(customerServiceOrders !=null &&  customerServiceOrders.size() > 0){
                    orderAfterSaleAdapter = new OrderAfterSaleAdapter(getActivity(),customerServiceOrders,R.layout.order_after_sale_item);
                    lvAfterSale.setAdapter(orderAfterSaleAdapter);
                    orderAfterSaleAdapter.setListener(new OrderAfterSaleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The id of the tapped child view picks the action, and taps on any
                            // other view do nothing.
                            switch (v.getId()){
                                case  R.id.ll_commodity:
                                    Intent intent = new Intent(getActivity(), ShoppingIndentDetailActivity.class);
                                    // Order fields go to ShoppingIndentDetailActivity as extras.
                                    // Total price, total and status are turned into strings by
                                    // concatenation.
                                    intent.putExtra("data",(Serializable)  customerServiceOrders.get(position).getOrderCommodities());
                                    intent.putExtra("number",  customerServiceOrders.get(position).getNumber());
                                    intent.putExtra("creatData",  customerServiceOrders.get(position).getCreatedate());
                                    intent.putExtra("Totalprice",  customerServiceOrders.get(position).getTotalprice()+"");
                                    intent.putExtra("Total", customerServiceOrders.get(position).getTotal()+"");
                                    intent.putExtra("status", customerServiceOrders.get(position).getStatus()+"");
                                    Object object =  customerServiceOrders.get(position).getOrderAddress();
                                    // The address is added as its toString under "json" only when
                                    // it is non-null; otherwise that extra is absent.
                                    if(object != null ){
                                        intent.putExtra("json",object.toString());
                                    }
                                    startActivity(intent);
                                    break;
                                case R.id.ib_delete:
                                    // Nothing is deleted yet. Only pos and orderId are recorded before
                                    // the confirmation dialog.
                                    pos = position;
                                    orderId = customerServiceOrders.get(position).getId();
                                    showUpdataDialog();
                                    break;
                            }
                        }
                    });
                }else{
                    // Orders came back, but none has status 4.
                    lvAfterSale.setVisibility(View.GONE);
                    llyNoData.setVisibility(View.VISIBLE);
                }
            }
        }else  if(result.getCode() == 2){
            toast("数据为空！");
        }else{
            toast("操作失败！");
        }
    }
    /**
     * Confirming shows the loading dialog and calls removeOrder, and the answer arrives in
     * removeOrderSuccess or onFailure. Cancelling only dismisses the dialog and leaves pos and
     * orderId set.
     */
    private void showUpdataDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("您确定删除此订单吗？");
        builder.setTitle("提醒");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startProgressDialog();
                        mOrderStatusPresenter.removeOrder();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
    @Override
    public void onFailure(String failedMessage) {
         // A failed request only closes the loading dialog. No message is shown, and the list
         // stays as it was.
         stopProgressDialog();
    }

    @Override
    public void startProgressDialog() {
        // The dialog is created lazily with a loading message.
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
            // Dropping the reference makes the next startProgressDialog build a new dialog. The
            // null check makes a repeated stop do nothing.
            customProgressDialog = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
