package com.cymevio.base;

import android.app.Application;

import com.quararen.base.lifecycle.ForegroundObserver;
import com.quararen.frame.activity.ActivityManager;
import com.quararen.util.AppContext;

/**
 * The application base: makes the application context reachable through {@link AppContext} and
 * starts the activity stack and the foreground observer before any subclass start-up runs.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        registerActivityLifecycleCallbacks(ForegroundObserver.getInstance());
    }
}
