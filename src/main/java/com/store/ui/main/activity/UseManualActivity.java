/*
 * Shows the store usage agreement in a WebView under a fixed title, with the message area hidden
 * and the back layout closing the screen. The four views come from activity_use_manual through
 * their ID annotations.
 */
package com.store.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.store.R;
import com.store.core.BaseAppCompatActivity;

public class UseManualActivity extends BaseAppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_manual;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Back only finishes the activity; no result is set.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("EPS商城使用协议");
        llyMessage.setVisibility(View.GONE);
        settingSystemBarColor();
        webView.loadUrl("http://shop-api.example/store-app/html/using/uRules.html");
        setWebSettings();
    }

    /**
     * JavaScript is on, and the cache is bypassed so every load fetches the page again. Pinch zoom
     * is allowed, with on-screen zoom controls shown.
     */
    private void setWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setSupportZoom(true);
    }
}
