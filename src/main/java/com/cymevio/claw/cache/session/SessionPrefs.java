/*
 * Wraps one app-private SharedPreferences file as a lazily created process-wide singleton, with
 * typed get and put calls plus JSON storage for objects and lists. Every write goes through
 * edit().apply(), so the in-memory values change at once while the disk write happens in the
 * background. Objects and lists are serialized with JsonUtil and kept as strings under prefixed
 * keys, which the matching getters must use to read them back.
 */
package com.cymevio.claw.cache.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quararen.util.AppContext;
import com.cymevio.base.util.JsonUtil;

import java.util.List;

/**
 * 用户数据的缓存.
 */
public class SessionPrefs {

    private static final String PREFS_NAME = "com.cymevio.claw:User";

    private SharedPreferences prefs;

    private static SessionPrefs instance;

    private SessionPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs AppContext.getContext() to return a usable context on the first call, because the file
     * is opened once from it and then reused for the life of the process.
     */
    public static SessionPrefs getInstance() {
        if (instance == null) {
            synchronized (SessionPrefs.class) {
                if (instance == null) {
                    instance = new SessionPrefs(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public void putLong(final String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putInt(final String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putString(final String key, final String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putBoolean(final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * defValue is unboxed to the primitive boolean that SharedPreferences expects, so passing null
     * throws a NullPointerException.
     */
    public Boolean getBoolean(String key, Boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putObject(final String key, final Object object) {
        String json = JsonUtil.toJson(object);
        // The "Object" prefix keeps this entry apart from a plain string saved under the same key;
        // for key "user" the stored key is "Objectuser".
        prefs.edit().putString("Object" + key, json).apply();
    }

    public <T> T getObject(final String key, Class<T> clazz) {
        String json = prefs.getString("Object" + key, null);
        T object = null;
        // A missing entry, an empty one, and JSON that fails to parse all give null, so callers
        // can't tell these cases apart.
        if (!TextUtils.isEmpty(json)) {
            try {
                object = JsonUtil.fromJson(json, clazz);
            } catch (JsonSyntaxException e) {

            }
        }
        return object;
    }

    public void putList(final String key, final List<?> object) {
        String json = JsonUtil.toJson(object);
        prefs.edit().putString("List" + key, json).apply();
    }

    /**
     * The raw TypeToken carries the full generic list type for parsing, and the result is cast
     * unchecked to T, so a mismatched T shows up only as a ClassCastException at the caller.
     */
    public <T> T getList(final String key, TypeToken type) {
        String json = prefs.getString("List" + key, null);
        T object = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                object = JsonUtil.fromJson(json, type);
            } catch (JsonSyntaxException e) {
            }
        }
        return object;
    }

    public void clear() {
        // Removes every key in the file, including the sid, token, user and rich values that
        // UserSession keeps here.
        prefs.edit().clear().apply();
    }
}
