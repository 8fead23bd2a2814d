package com.store.core;

import android.app.Application;

public class MApplication extends Application {
    /**
     * Adds nothing beyond the base setup. The super call must stay.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
