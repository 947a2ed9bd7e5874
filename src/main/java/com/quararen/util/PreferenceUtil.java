/*
 * A lazily built single store over the file named "preference". It adds objects kept as JSON
 * strings, in the same key space as the typed values.
 */
package com.quararen.util;

import com.cymevio.base.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

/**
 * The app's default preferences, which also keep objects as JSON.
 */
public class PreferenceUtil extends PreferenceStore {
    private static PreferenceUtil instance;

    private PreferenceUtil() {
        super(AppContext.get(), "preference");
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. AppContext.get() must
     * already return a context, because the constructor opens the file through it.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (instance == null) {
            instance = new PreferenceUtil();
        }
        return instance;
    }

    public void putObject(String key, Object value) {
        put(key, JsonUtil.toJson(value));
    }

    /** Null when not set. */
    public <T> T getObject(String key, TypeToken<T> type) {
        return JsonUtil.fromJson(getString(key), type);
    }
}
