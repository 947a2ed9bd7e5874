package com.cymevio.base;

import android.app.Application;

import com.quararen.util.AppContext;

/**
 * The application base: makes the application context reachable through {@link AppContext}
 * before any subclass start-up runs.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
    }
}
