/*
 * Builds the one AppOpenManager at process start, before any activity, so its lifecycle callbacks
 * see every activity.
 */
package com.raldetro.bustanalearifin;

import android.app.Application;

/**
 * Creates the app-open ad manager when the process starts.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
