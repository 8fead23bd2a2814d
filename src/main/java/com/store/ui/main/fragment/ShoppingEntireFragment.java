/*
 * Lists commodities in a grid and opens a detail screen for the tapped item. initData creates a
 * ShoppingPresenter, attaches the fragment as its view, shows a progress dialog and requests
 * commodities by classify. The presenter answers through ShoppingSuccess or onFailure, and both
 * close the dialog. ShoppingSuccess stores the returned list in data and builds the adapter from
 * it. The grid's click listener reads data by position, so it must be the same list the adapter
 * shows. The other IShoppingView methods return null or do nothing.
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

public class ShoppingEntireFragment extends ScrollAbleFragment implements IShoppingView {

    @Bind(R.id.shopentire_gridview)
    GridView shopentire_gridview;
    /**
     * Created and attached in initData, so results reach this fragment through the IShoppingView
     * callbacks below.
     */
    ShoppingPresenter shoppingPresenter;
    private CustomProgressDialog customProgressDialog;
    private ShoppingEntireAdapter shoppingEntireAdapter;
    /**
     * Holds the list from the latest response with code 0. It stays null until such a response
     * arrives, and the item click listener indexes into it by grid position.
     */
    private List<ShoppingBean.DataBean> data;

    public ShoppingEntireFragment() {
    }

    public static ShoppingEntireFragment newInstance() {
        ShoppingEntireFragment shoppingEntireFragment = new ShoppingEntireFragment();
        return shoppingEntireFragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The dialog is shown before the request starts and is dismissed in ShoppingSuccess,
        // onFailure or onDestroyView.
        startProgressDialog();
        shoppingPresenter.getfindCommodityByClassify();
        shopentire_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(getActivity(), ShoppingDetailActivity.class);
                // The position matches data because the adapter was built from data in
                // ShoppingSuccess. The tapped item's id goes to the detail screen as the "cid"
                // extra.
                it.putExtra("cid", data.get(position).getId());
                startActivity(it);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Closing the dialog here keeps it from outliving the view when the request has not
        // answered yet.
        stopProgressDialog();
    }

    @Override
    public String getCategoryFlag() {
        return "";
    }

    @Override
    public void ShoppingSuccess(ShoppingBean result) {
        stopProgressDialog();
        // Any code other than 0 leaves data unchanged, so the grid keeps the list it already
        // shows.
        if (result.getCode()==0){
            data = result.getData();
        }
        // Exceptions from building or setting the adapter are logged and dropped, and the grid keeps
        // whatever it showed before.
        try{
            // The grid is null once onDestroyView has unbound it, so a late response skips the
            // adapter. A null or empty list also leaves the grid as it is.
            if (data != null && data.size() > 0 && shopentire_gridview != null){
                shoppingEntireAdapter = new ShoppingEntireAdapter(data,getActivity());
                shopentire_gridview.setAdapter(shoppingEntireAdapter);
            }
        }catch (Exception e){
            L.e("ShoppingEntireFragment", e.toString());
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
        stopProgressDialog();
        L.i("ShoppingEntireFragment",failedMessage);
    }

    @Override
    public void startProgressDialog() {
        // The dialog is created lazily and reused until stopProgressDialog drops it. A start after
        // a stop therefore builds a new dialog.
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
            // Clearing the reference makes a second stop do nothing and lets the next start create
            // a fresh dialog.
            customProgressDialog = null;
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the bound grid, or null after onDestroyView has unbound it.
        return shopentire_gridview;
    }
}
