/*
 * Builds a two-button prompt. The Builder collects the title, the message and each button's text
 * and listener, and create copies them onto the styled layout's views. A click on either button
 * dismisses first, then calls that button's listener with the dialog and BUTTON_POSITIVE or
 * BUTTON_NEGATIVE. create returns the dialog without showing it.
 */
package com.store.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.store.R;

/**
 * Prompt with a title, a message and two buttons. Either button dismisses the dialog, then
 * calls its listener.
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so only the Builder makes instances; the content view is set here so that create
     * can find the child views right away.
     */
    private CustomDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.custom_dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            ((TextView) dialog.findViewById(R.id.custom_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.custom_dialog_message)).setText(message);
            // BUTTON_POSITIVE and BUTTON_NEGATIVE come from DialogInterface, which Dialog
            // implements, so listeners receive the standard which values.
            bindButton(dialog, R.id.custom_dialog_positive, positiveText, positiveListener, BUTTON_POSITIVE);
            bindButton(dialog, R.id.custom_dialog_negative, negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, int id, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing comes first, so the listener can open another dialog without this
                    // one staying on screen.
                    dialog.dismiss();
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
