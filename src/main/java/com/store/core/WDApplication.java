/*
 * Application subclass whose onCreate only runs the superclass call.
 */
package com.store.core;

import android.app.Application;

public class WDApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
