package com.store.core;

import android.app.Application;

public class WDApplication extends Application {

    @Override
    public void onCreate() {
        // The base onCreate must run before the application context is used.
        super.onCreate();
        getResources();
        getPackageName();
    }
}
