/*
 * Shows the user's orders as four tabbed pages, one fragment per status, with the TabLayout bound
 * to a ViewPager. The fragments are built once with the activity, and the pager adapter hands the
 * same instances back by position. Each tab label comes from tabTitles at the same index as its
 * fragment.
 */
package com.store.ui.main.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.store.R;
import com.store.core.BaseAppCompatActivity;
import com.store.ui.main.adapter.FragmentPagerAdapter;
import com.store.ui.main.fragment.AfterSaleFragment;
import com.store.ui.main.fragment.OrderFinishFragment;
import com.store.ui.main.fragment.ReceiptGoodFragment;
import com.store.ui.main.fragment.ToBeShippedFragment;

/**
 * 我的订单：按状态分页显示订单
 */
public class ShopOrderActivity extends BaseAppCompatActivity {

    /**
     * Indexed by page position, in the order of the fragments below.
     */
    public String[] tabTitles = {"待发货", "待收货", "已完成", "售后"};
    /**
     * Built at construction, before onCreate; the adapter adds an instance only when no fragment
     * with its tag is already in the manager.
     */
    private Fragment[] fragments = {ToBeShippedFragment.newInstance(), ReceiptGoodFragment.newInstance(),
            OrderFinishFragment.newInstance(), AfterSaleFragment.newInstance()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_order;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        settingSystemBarColor();
        ViewPager vpOrder = findViewById(R.id.vp_order);
        // getFragmentManager, not the support manager, because the pages are android.app.Fragment
        // and the adapter works over that manager.
        vpOrder.setAdapter(new FragmentPagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to fragments.length minus 1, and the same index is read
                // from tabTitles, so both arrays must stay the same length or getPageTitle goes
                // out of bounds.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(vpOrder);
    }
}
