/*
 * A search screen for commodities: it shows the results for the name passed in by the caller and
 * lets the user submit new searches from the keyboard. The name comes in through the Intent extra
 * "commodityName", and initData starts the first search through ShoppingPresenter. Each result
 * arrives in shoppingSearchSuccess and fills one list that the adapter also holds, or shows the
 * no-data view instead. searchClick and the progress dialog are set when a search starts, and both
 * the success and failure callbacks reset them. Tapping a row opens ShoppingDetailActivity with
 * that commodity's id. Back paths return RESULT_CANCELED to the opener.
 */
package com.store.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.store.R;
import com.store.bean.SearchCommodityResult;
import com.store.bean.ShoppingBean;
import com.store.bean.ShoppingLun;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.adapter.ShoppingSearchAdapter;
import com.store.ui.main.iview.IShoppingView;
import com.store.ui.main.presenter.ShoppingPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchCommodityActivity extends BaseAppCompatActivity implements IShoppingView, View.OnClickListener, TextView.OnEditorActionListener {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_commodities)
    ListView lvCommodities;
    @Bind(R.id.lly_no_data)
    LinearLayout llyNoData;
    private ShoppingPresenter mShopPresenter;
    /**
     * The current query. The launching Intent sets it first, and each keyboard submit replaces it.
     * getCommodityName hands it out to IShoppingView callers.
     */
    private String commodityName;
    private boolean searchClick = false;
    /**
     * The list from the latest code-0 response, which may be null or empty. Row clicks index into
     * it.
     */
    private List<SearchCommodityResult.DataBean> data;


    public SearchCommodityActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_commodity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {}

    @Override
    protected void initToolbar(Bundle savedInstanceState) {}

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        lvCommodities.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions line up with data because searchCommodities was filled from data
                // in the same order. The guard drops clicks after a response that had no items.
                if (data != null && data.size()>0) {
                    Intent it = new Intent(SearchCommodityActivity.this, ShoppingDetailActivity.class);
                    it.putExtra("cid", data.get(position).getId());
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mShopPresenter = new ShoppingPresenter(this);
        mShopPresenter.attachView(this);
        commodityName = getIntent().getStringExtra("commodityName");
        etSearch.setText(commodityName);
        // The adapter keeps this exact list, so later results must change it in place rather than
        // replace it.
        searchCommodities = new ArrayList<>();
        shoppingSearchAdapter = new ShoppingSearchAdapter(this, searchCommodities, R.layout.item_search_commodity);
        lvCommodities.setAdapter(shoppingSearchAdapter);
        // The dialog stays up until shoppingSearchSuccess or onFailure stops it.
        startProgressDialog();;
        mShopPresenter.searchCommodity();
    }


    @Override
    public String getCategoryFlag() {
        return null;
    }

    @Override
    public void ShoppingSuccess(ShoppingBean result) {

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
        return commodityName;
    }

    List<SearchCommodityResult.DataBean> searchCommodities;
    private ShoppingSearchAdapter shoppingSearchAdapter;

    @Override
    public void shoppingSearchSuccess(SearchCommodityResult result) {
        searchClick = false;
        stopProgressDialog();
        // When the code is not zero, only the dialog and the flag are reset. The list and no-data
        // view keep whatever the previous response left.
        if (result.getCode() == 0) {
            data = result.getData();
            if (data != null && data.size() > 0) {
                llyNoData.setVisibility(View.GONE);
                lvCommodities.setVisibility(View.VISIBLE);
                // The adapter holds this same list instance. Clear and addAll let
                // notifyDataSetChanged see the new items.
                searchCommodities.clear();;
                searchCommodities.addAll(data);
                shoppingSearchAdapter.notifyDataSetChanged();
            }else {
                //关闭listView,显示暂无数据
                llyNoData.setVisibility(View.VISIBLE);
                lvCommodities.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onFailure(String failedMessage) {
        searchClick = false;
        stopProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // Sending an empty Intent gives ShoppingActivity a non-null data argument in
                // onActivityResult, and that is what clears its own searchClick flag.
                setResult(Activity.RESULT_CANCELED,new Intent());
                finish();
                break;
        }
    }

    /**
     * iv_back gets this listener from the binder and onClick from initListeners.
     */
    @OnClick(R.id.iv_back)
    public void onBackClick(){
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_ACTION_UNSPECIFIED is sent by an Enter key. searchClick ignores further submits
        // until the running search answers.
        if (!searchClick && (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)){
            searchClick = true;
            // The text is trimmed before it becomes the query, so "  lamp " is searched as "lamp".
            // Text that is empty after trimming is still submitted.
            commodityName = etSearch.getText().toString().trim();
            mShopPresenter.searchCommodity();

            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard once the search has been sent.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            return true;
        }
        return false;
    }

    /**
     * 处理返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a held back key acts. Its repeats, with a count of 1 or more, go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            setResult(Activity.RESULT_CANCELED,new Intent());
            finish();
            return true;// return true;拦截事件传递,从而屏蔽back键。
        }
        return super.onKeyDown(keyCode, event);
    }
}
