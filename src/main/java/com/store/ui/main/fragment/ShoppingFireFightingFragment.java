/*
 * Lists commodities in a grid with the same request flow as ShoppingEntireFragment. initData
 * attaches a ShoppingPresenter, opens the progress dialog and requests commodities by classify,
 * and ShoppingSuccess or onFailure closes the dialog. A response with code 0 replaces data and
 * rebuilds the adapter, and a grid tap sends the tapped item's id to ShoppingDetailActivity.
 * Unlike that fragment, it returns a fixed non-empty category flag and has no try/catch around
 * building the adapter.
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

public class ShoppingFireFightingFragment extends ScrollAbleFragment implements IShoppingView {
    @Bind(R.id.shopentire_gridview)
    GridView shopentire_gridview;
    ShoppingPresenter shoppingPresenter;
    private CustomProgressDialog customProgressDialog;
    private ShoppingEntireAdapter shoppingEntireAdapter;
    /**
     * Set only from a response with code 0. The click listener reads it by position, so it must
     * match the list the adapter shows.
     */
    private List<ShoppingBean.DataBean> data;

    public static ShoppingFireFightingFragment newInstance() {
        ShoppingFireFightingFragment shoppingFireFightingFragment = new ShoppingFireFightingFragment();
        return shoppingFireFightingFragment;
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
        // The dialog is opened before the request and closed by ShoppingSuccess, onFailure or
        // onDestroyView.
        startProgressDialog();
        // The request runs after the dialog is shown, so a fast answer always finds a dialog to
        // dismiss.
        shoppingPresenter.getfindCommodityByClassify();
        shopentire_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(getActivity(), ShoppingDetailActivity.class);
                // Indexing data by the grid position works because the adapter in ShoppingSuccess
                // was built from this same list.
                it.putExtra("cid", data.get(position).getId());
                startActivity(it);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dismisses any dialog still open when the view goes away before the presenter answers.
        stopProgressDialog();
    }


    @Override
    public String getCategoryFlag() {
        // This fixed category name is what the fragment exposes through IShoppingView.
        // ShoppingEntireFragment returns an empty string here.
        return "消防巡检柜";
    }

    @Override
    public void ShoppingSuccess(ShoppingBean result) {
        stopProgressDialog();
        // A non-zero code keeps the previous data, so the grid is not cleared by a failed
        // response.
        if (result.getCode() == 0){
            data = result.getData();

        }
        // An exception thrown while building or setting the adapter here reaches the caller,
        // because nothing catches it in this fragment.
        if (data != null && data.size() > 0 && shopentire_gridview != null){
            shoppingEntireAdapter = new ShoppingEntireAdapter(data,getActivity());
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
        stopProgressDialog();
        // Logs under the ShoppingEntireFragment tag, so failures from both fragments share one
        // tag.
        L.i("ShoppingEntireFragment",failedMessage);
    }

    @Override
    public void startProgressDialog() {
        // Creates the dialog lazily and keeps it until stopProgressDialog clears the reference.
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
            // Clearing the reference makes repeated stops harmless and makes the next start build
            // a new dialog.
            customProgressDialog = null;
        }
    }

    @Override
    public View getScrollableView() {
        return shopentire_gridview;
    }
}
