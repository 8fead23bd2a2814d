package com.store.utils;

import android.util.Log;

/**
 * Log shortcuts; without a tag they log under TAG.
 */
public class L {

    private static final String TAG = "store";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
