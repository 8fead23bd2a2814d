/*
 * Keeps one process-wide instance that owns a CustomProgressDialog built in the constructor with a
 * default loading message. Callers fetch it through getDialogManager, may change the text with
 * setMessage, then pair showProgressDialog with dismissProgressDialog.
 */
package com.store.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.store.ui.customview.CustomProgressDialog;

public class DialogUtil {
    private Context context;
    private CustomProgressDialog customProgressDialog;
    private ProgressDialog progDialog;
    private static DialogUtil mDialogUtil;

    private DialogUtil(Context context) {
        this.context = context;
        customProgressDialog = CustomProgressDialog.createDialog(context);
        customProgressDialog.setMessage("正在加载中...");
    }

    public void setMessage(String msg) {
        customProgressDialog.setMessage(msg);
    }

    public static synchronized DialogUtil getDialogManager(Context context) {
        // Only the first call's Context is used; later calls return the existing instance and
        // ignore their argument, and synchronized keeps two threads from building two instances.
        return mDialogUtil != null ? mDialogUtil : (mDialogUtil = new DialogUtil(context));
    }

    /**
     * 显示dialog
     */
    public void showProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismissProgressDialog() {
        if (customProgressDialog != null) {
            customProgressDialog.dismiss();
        }
    }

}
