/*
 * Lists the user's orders that have status 1 and opens an order's details when its commodity area
 * is tapped. initData attaches an OrderStatusPresenter, shows a progress dialog and requests order
 * status, and getUserId supplies the stored user id. orderStatusSuccess closes the dialog, filters
 * the orders into deliveryOrders and builds the list adapter from them. If orders arrive but none
 * has status 1, it switches to the empty-state layout. Code 2 and other non-zero codes only show a
 * toast, and onDestroyView unbinds the views and detaches the presenter.
 */
package com.store.ui.main.fragment;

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
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.main.activity.ShoppingIndentDetailActivity;
import com.store.ui.main.adapter.OrderShippedAdapter;
import com.store.ui.main.iview.IOrderStatusView;
import com.store.ui.main.presenter.OrderStatusPresenter;
import com.store.utils.PrefUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 未发货
 */
public class ToBeShippedFragment extends BaseFragment implements IOrderStatusView , AdapterView.OnItemClickListener{

    @Bind(R.id.lv_shipped)
    ListView lvShipped;
    @Bind(R.id.lly_no_data)
    LinearLayout llyNoData;

    private OrderShippedAdapter orderShippedAdapter;
    private OrderStatusPresenter mOrderStatusPresenter;
    private CustomProgressDialog customProgressDialog;
    /**
     * Rebuilt on every successful response. The adapter's click listener reads it by position, so
     * its positions line up with the rows shown.
     */
    private List<OrderStatusResult.DataBean> deliveryOrders;

    public static ToBeShippedFragment newInstance() {
        ToBeShippedFragment toBeShippedFragment = new ToBeShippedFragment();
        return toBeShippedFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setRootView(R.layout.fragment_to_be_shipped);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

        // Row taps reach this fragment's onItemClick, which is empty. Opening an order goes
        // through the adapter's own listener instead.
        lvShipped.setOnItemClickListener(this);

    }

    @Override
    protected void initData() {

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
        // Reads "user_id" from the preferences, passing "" as the fallback argument.
        return PrefUtils.getString(getActivity(),"user_id","");
    }

    @Override
    public String getOrderId() {
        return null;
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

    }

    @Override
    public void orderStatusSuccess(OrderStatusResult result) {
        stopProgressDialog();
        // With code 0 and a null or empty list, neither view is touched.
        if (result.getCode() == 0){
            List<OrderStatusResult.DataBean> orders = result.getData();

            if (orders != null && orders.size() > 0){

                // The empty-state view is hidden as soon as any order arrives, before filtering.
                // The else branch below shows it again when no order has status 1.
                llyNoData.setVisibility(View.GONE);

                // A new list each time, so a later response replaces the rows instead of adding to
                // them. For example, orders with statuses 1, 2, 1 leave the first and third order
                // at positions 0 and 1.
                deliveryOrders = new ArrayList<>();

                // keep only orders with status 1 (awaiting shipment)
                for (int i = 0; i < orders.size(); i++) {

                    if (orders.get(i).getStatus()==1){

                        deliveryOrders.add(orders.get(i));
                    }

                }

                // The list was just created, so this check comes down to whether any order had
                // status 1.
                if (deliveryOrders != null && deliveryOrders.size() > 0){
                    orderShippedAdapter = new OrderShippedAdapter(getActivity(),deliveryOrders,R.layout.order_shipped_item);
                    lvShipped.setAdapter(orderShippedAdapter);
                    orderShippedAdapter.setListener(new OrderShippedAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {

                            // Only taps on the commodity area open details. Other view ids
                            // reported by the adapter are ignored.
                            switch (v.getId()){
                                case R.id.ll_commodity:

                                    Intent intent = new Intent(getActivity(), ShoppingIndentDetailActivity.class);
                                    // The commodity list is passed as a Serializable extra, so the
                                    // object returned by getOrderCommodities must actually be
                                    // serializable at runtime.
                                    intent.putExtra("data",(Serializable) deliveryOrders.get(position).getOrderCommodities());
                                    intent.putExtra("number",deliveryOrders.get(position).getNumber());
                                    intent.putExtra("creatData",deliveryOrders.get(position).getCreatedate());
                                    // Concatenating with "" turns the numeric fields into strings,
                                    // so the detail screen receives them as string extras.
                                    intent.putExtra("Totalprice",deliveryOrders.get(position).getTotalprice()+"");
                                    intent.putExtra("Total",deliveryOrders.get(position).getTotal()+"");
                                    intent.putExtra("status",deliveryOrders.get(position).getStatus()+"");
                                    Object orderAddress = deliveryOrders.get(position).getOrderAddress();
                                    // The address is sent as its toString text under "json" only
                                    // when it is present. With a null address the extra is left
                                    // out.
                                    if (orderAddress != null){
                                        intent.putExtra("json", orderAddress.toString());
                                    }
                                    startActivity(intent);

                                    break;
                            }
                        }
                    });
                }else {
                    // Hides the list and shows the empty-state layout when orders came back but
                    // none had status 1.
                    lvShipped.setVisibility(View.GONE);
                    llyNoData.setVisibility(View.VISIBLE);
                }
            }
        }else if (result.getCode() == 2){
            // Code 2 gets its own message, and any other non-zero code shows a general failure
            // toast.
            toast("数据为空！");
        }else {
            toast("操作失败！");
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // Only closes the dialog. The failure message is neither shown nor logged.
        stopProgressDialog();
    }

    @Override
    public void startProgressDialog() {
        // Creates the dialog lazily and reuses it until stopProgressDialog drops the reference.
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

    /**
     * Required by AdapterView.OnItemClickListener and registered in initListener. List row taps
     * end here without any effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
