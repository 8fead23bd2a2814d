/*
 * Gives every screen one creation sequence. onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, then calls four hooks in a fixed order. It also offers shared helpers for
 * short toasts, a loading dialog and a tinted status bar. The dialog is created lazily and dropped
 * when stopped, so a start after a stop builds a new one.
 */
package com.store.core;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.store.R;
import com.store.ui.customview.CustomProgressDialog;

/**
 * Base of the screens: sets the layout, binds the views, then runs initToolbar, initViews,
 * initData and initListeners in that order.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    private CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views do not exist before the layout
        // is set; every hook after it can use bound fields.
        ButterKnife.bind(this);
        initToolbar(savedInstanceState);
        initViews(savedInstanceState);
        // initData runs after initViews, so it can rely on whatever initViews prepared; listeners
        // are wired last.
        initData();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initToolbar(Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startProgressDialog() {
        // While a dialog exists it is reused, so two starts with no stop between them show the
        // same dialog instead of stacking two.
        if (customProgressDialog == null) {
            customProgressDialog = CustomProgressDialog.createDialog(this);
            customProgressDialog.setMessage("正在加载中...");
            customProgressDialog.setCanceledOnTouchOutside(true);
            customProgressDialog.setCancelable(false);
        }
        customProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
            // Clearing the field lets the next start build a fresh dialog; a stop with no dialog
            // does nothing.
            customProgressDialog = null;
        }
    }

    /**
     * 状态栏着色: a translucent status bar tinted with titleBar_color.
     */
    protected void settingSystemBarColor() {
        // FLAG_TRANSLUCENT_STATUS only exists from KitKat, so older systems skip the flag but
        // still run the tint manager below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(getResources().getColor(R.color.titleBar_color));
    }
}
