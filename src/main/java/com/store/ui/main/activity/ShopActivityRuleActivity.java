/*
 * Reuses UseManualActivity's layout and views, replacing only initData to retitle the screen, hide
 * the message row and load the rules page.
 */
package com.store.ui.main.activity;

import android.view.View;

import com.store.utils.GlobalConstants;

/**
 * 活动规则：与使用协议同一界面，显示活动规则页
 */
public class ShopActivityRuleActivity extends UseManualActivity {

    @Override
    protected void initData() {
        tvTitle.setText("活动规则");
        llyMessage.setVisibility(View.GONE);
        settingSystemBarColor();
        webView.loadUrl(GlobalConstants.SHOP_ACTIVITY_PAGE);
    }
}
