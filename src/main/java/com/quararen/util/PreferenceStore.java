/*
 * Wraps one SharedPreferences file, opened by name in private mode, with typed reads and writes.
 * Each write opens its own editor and applies it straight away. Each read returns the caller's
 * default when the key is missing.
 */
package com.quararen.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with typed get and put; every put is applied at once.
 */
public class PreferenceStore {
    private final SharedPreferences preferences;

    /**
     * The name picks the file, so two stores built with the same name read and write the same
     * values.
     */
    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so
        // several puts in a row are separate writes, not one atomic change.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /**
     * The default's static type picks the overload: get(k, 5) reads an int and get(k, 5L) reads a
     * long. Reading a key stored as another type throws ClassCastException.
     */
    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /** Null when not set. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void clear() {
        // Removes every key of this file only; other files are untouched.
        preferences.edit().clear().apply();
    }
}
