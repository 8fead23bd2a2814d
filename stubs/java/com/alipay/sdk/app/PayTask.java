/*
 * Stand-in for the Alipay client's pay call (com.alipay.sdk.app), which no registry serves: a
 * small replacement written for this project. It makes no payment: every pay
 * call answers "6001", cancelled by the user ("9000" would be paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the order; returns the result status. It blocks, so it runs off the main thread. */
    public String pay(String orderInfo) {
        return "6001";
    }
}
