/*
 * Application subclass whose onCreate adds nothing beyond the superclass call.
 */
package com.store.core;

import android.app.Application;

public class MApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
