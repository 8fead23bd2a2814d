/*
 * Wraps a themed dialog with a fixed layout. createDialog is the only way to make one, and
 * setMessage writes into its text view.
 */
package com.store.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.store.R;

/**
 * Small loading dialog: a spinner and a message.
 */
public class CustomProgressDialog extends Dialog {

    /**
     * The content is set in the constructor, so setMessage works right after createDialog, even
     * before show.
     */
    private CustomProgressDialog(Context context) {
        super(context, R.style.CustomProgressDialogStyle);
        setContentView(R.layout.custom_progress_dialog);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.custom_progress_message)).setText(message);
    }
}
