/*
 * Lists commodities of the EPS movement category in a grid and opens a detail screen for a tapped
 * item. initData attaches a ShoppingPresenter, shows the loading dialog and requests commodities
 * by classify, with getCategoryFlag supplying this fragment's category string. ShoppingSuccess
 * stores the returned list in data and puts a ShoppingEntireAdapter on the grid. Taps read the
 * commodity id from that list, so data and the grid rows share positions. getScrollableView
 * exposes the grid to the scroll container.
 */
package com.store.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.store.R;
import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.ui.customview.CustomProgressDialog;
import com.store.ui.main.activity.ShoppingDetailActivity;
import com.store.ui.main.adapter.ShoppingEntireAdapter;
import com.store.ui.main.iview.IShoppingView;
import com.store.ui.main.presenter.ShoppingPresenter;
import com.store.utils.L;

import java.util.List;

/**
 * 商城EPS机芯fragment
 */
public class ShoppingEPSMovementFragment extends ScrollAbleFragment implements IShoppingView {
    @Bind(R.id.shopentire_gridview)
    GridView shopentire_gridview;
    /**
     * Created anew and attached to this view on each initData call.
     */
    ShoppingPresenter shoppingPresenter;
    /**
     * 数据
     */
    private List<ShoppingBean.DataBean> data;
    /**
     * 适配器
     */
    private ShoppingEntireAdapter shoppingEntireAdapter;
    /**
     * 加载进度对话框
     */
    private CustomProgressDialog customProgressDialog;

    public static ShoppingEPSMovementFragment newInstance() {
        ShoppingEPSMovementFragment shoppingEPSMovementFragment = new ShoppingEPSMovementFragment();
        return shoppingEPSMovementFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id is set before super.onCreateView, and the returned view is bound so the
        // grid field exists before initData uses it.
        setRootView(R.layout.fragment_shopentire_gridview);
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
        shoppingPresenter = new ShoppingPresenter(getActivity());
        shoppingPresenter.attachView(this);
        // The dialog is shown before the request so that ShoppingSuccess or onFailure can dismiss
        // it.
        startProgressDialog();
        shoppingPresenter.getfindCommodityByClassify();
        //跳转到商品详情页面
        shopentire_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(getActivity(), ShoppingDetailActivity.class);
                // position indexes data, which ShoppingSuccess filled; taps only reach rows of an
                // adapter built from that list.
                it.putExtra("cid", data.get(position).getId());
                startActivity(it);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Also dismissing here keeps the dialog from outliving the view when no reply has come
        // yet.
        stopProgressDialog();
    }

    @Override
    public String getCategoryFlag() {
        return "EPS机芯";

    }

    @Override
    public void ShoppingSuccess(ShoppingBean result) {
        stopProgressDialog();
        // Only code 0 replaces data; on any other code the earlier list, if present, is put on the
        // grid again.
        if (result.getCode() == 0) {
            data = result.getData();
        }
        // A null or empty list sets no adapter. No empty view is shown.
        if (data != null && data.size() > 0 && shopentire_gridview != null) {
            // The grid null check skips replies that arrive after the unbind in onDestroyView has
            // cleared the field.
            shoppingEntireAdapter = new ShoppingEntireAdapter(data, getActivity());
            shopentire_gridview.setAdapter(shoppingEntireAdapter);
        }
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void ShoppingLunSuccess(ShoppingLun result) {

    }

    @Override
    public String getCommodityName() {
        return null;
    }

    @Override
    public void shoppingSearchSuccess(SearchCommodityResult result) {

    }

    @Override
    public void onFailure(String failedMessage) {
        // Dismisses the dialog and logs the message; the grid keeps its current contents.
        stopProgressDialog();
        L.i("ShoppingEntireFragment", failedMessage);
    }

    @Override
    public void startProgressDialog() {
        // Created lazily and reused while it exists; stopProgressDialog nulls it so the next call
        // builds a fresh one.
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

    @Override
    public View getScrollableView() {
        // Null after unbind and before onCreateView has bound the grid.
        return shopentire_gridview;
    }
}
