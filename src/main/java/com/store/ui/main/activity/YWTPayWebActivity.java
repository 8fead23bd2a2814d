/*
 * Runs a payment page in a WebView and returns its outcome to the caller. onCreate binds the views
 * and reads link, pay_date and pay_no from the intent, then clears cookies and loads link. After
 * each page finishes, injected script reads the orderstate meta tag and passes it to the
 * GetPayStatus bridge. The bridge finishes the activity with result 0 and the state in
 * "pay_state", while the back key or back button finishes with result 1. URLs with the keyboard
 * prefix go to CMBKeyboardFunc instead of loading normally.
 */
package com.store.ui.main.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cmb.pb.util.CMBKeyboardFunc;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.store.R;
import com.store.utils.L;

public class YWTPayWebActivity extends Activity {

    private final String YWT_TAG = "YWT";
    private WebView webView;
    private String link;
    private String mPayDate;
    private String mPayNo;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ywt_pay_web);
        // Binding must come before initView, which uses llyMessage, and initView must assign
        // webView before WebViewInit reads its settings.
        ButterKnife.bind(this);
        settingSystemBarColor();

        initView();
        initData();
        WebViewInit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports result 1 through onBack and closes the screen rather than stepping
        // back through the WebView's history.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initData() {
        Intent mIntent = getIntent();
        // pay_date and pay_no are only logged here; link is the page loaded later.
        link = mIntent.getStringExtra("link");
        mPayDate = mIntent.getStringExtra("pay_date");
        mPayNo = mIntent.getStringExtra("pay_no");
        L.i("WD", "link:" + link + "  mPayDate:" + mPayDate + "  mPayNo:" + mPayNo);
    }

    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    private void WebViewInit() {
        WebSettings set = webView.getSettings();
        set.setUseWideViewPort(true);
        set.setJavaScriptEnabled(true);
        // Form data and passwords are not stored by the WebView, and zoom is off.
        set.setSaveFormData(false);
        set.setSavePassword(false);
        set.setSupportZoom(false);

        payStateCallback = new CMBPayStateCallback();
        // Registers the bridge under the name GetPayStatus, which the script in getPayStatus calls
        // as window.GetPayStatus.
        webView.addJavascriptInterface(payStateCallback, "GetPayStatus");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Once loading passes 80 percent, the page title replaces the title bar text; a
                // null title keeps the old text.
                if (newProgress > 80) {
                    String title = webView.getTitle();
                    if (title != null) {
                        tvTitle.setText(title);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean RetValue;
                // Lower-casing makes the prefix check ignore case, but the original URL is passed
                // to CMBKeyboardFunc. If HandleUrlCall returns true, the WebView does not load the
                // URL; otherwise default loading applies.
                String tmpUrl = url.toLowerCase();
                Log.i(YWT_TAG, "tmpUrl=" + tmpUrl);
                if (tmpUrl.contains("http://cmbls/cmbkeyboard?id=")) {
                    CMBKeyboardFunc kbFunc = new CMBKeyboardFunc(YWTPayWebActivity.this);
                    RetValue = kbFunc.HandleUrlCall(webView, url)
                            ? true : super.shouldOverrideUrlLoading(view, url);
                } else
                    RetValue = super.shouldOverrideUrlLoading(view, url);
                return RetValue;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(YWT_TAG, "onPageFinished" + url);
                // Runs after every finished page, including intermediate ones; only a page
                // carrying the orderstate meta tag reaches the bridge.
                getPayStatus();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        LoadUrl();
    }

    private void LoadUrl() {
        // Removes all cookies and syncs before loading, so the payment page starts without earlier
        // session cookies; a failure here is logged and the page still loads.
        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            Log.e("Main", e.toString());
        }
        webView.loadUrl(link);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Hiding the WebView, clearing its children and destroying it releases it with the
        // activity; the null check covers a destroy that happens before initView ran.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public class CMBPayStateCallback {
        @JavascriptInterface
        public void getPayStatus(String payStatus) {
            processPayResult(payStatus);
        }
    }


    private void initView() {
        llyMessage.setVisibility(View.GONE);
        webView = findViewById(R.id.special_web_view);
    }

    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.lly_message)
    RelativeLayout llyMessage;
    @Bind(R.id.ll_special_activity)
    LinearLayout llSpecialActivity;
    @Bind(R.id.special_web_view)
    WebView specialWebView;
    private CMBPayStateCallback payStateCallback;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.iv_message_circle)
    ImageView ivMessageCircle;

    @OnClick(R.id.back)
    public void onBackClick() {
        onBack();
    }

    private void getPayStatus() {
        // If the page has no orderstate meta tag, querySelector returns null and the script throws
        // before calling the bridge, so the activity stays open.
        webView.loadUrl("javascript:window.GetPayStatus.getPayStatus(document.querySelector('meta[name=\"orderstate\"]').getAttribute('content'))");
    }

    private void onBack() {
        Intent intent = new Intent();
        // Result 1 with an empty intent marks a return without a payment state.
        setResult(1, intent);
        finish();
    }

    /**
     * Result 0 carries the page's order state string under "pay_state" for the caller to
     * interpret.
     */
    private void processPayResult(String payResult) {
        Log.i(YWT_TAG, "OrderState=" + payResult);
        Intent intent = new Intent();
        intent.putExtra("pay_state", payResult);
        setResult(0, intent);
        finish();
    }


    /*******************************************************************
     *   沉浸式
     ******************************************************************/
    protected void settingSystemBarColor() {
        initWindow();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow() {
        // The translucent status flag is set only on KitKat and later; the tint manager then
        // colors the status and navigation bars, with the status bar in titleBar_color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // enable status bar tint 开启状态栏调色
        tintManager.setStatusBarTintEnabled(true);
        // enable navigation bar tint 开启导航栏调色
        tintManager.setNavigationBarTintEnabled(true);

        tintManager.setStatusBarTintColor(getResources().getColor(R.color.titleBar_color));
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only FLAG_TRANSLUCENT_STATUS, leaving the other window flags as they
        // were.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
