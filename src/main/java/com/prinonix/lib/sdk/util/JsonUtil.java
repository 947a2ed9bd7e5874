/*
 * Wraps one shared Gson instance to turn JSON strings into objects and back.
 */
package com.prinonix.lib.sdk.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json解析工具
 */

public class JsonUtil {

    private static Gson gson = new Gson();
    /**
     * Returns null for null or empty input, but does not catch JsonParseException, so malformed
     * JSON throws to the caller.
     */
    public static <T> T fromJson(String json, TypeToken<T>  type) {
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type.getType());
    }

    /**
     * Malformed JSON is logged as a warning and yields null, so null means empty input or a parse
     * error.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtil.w("JsonParseException", e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String toJson(List<?> list) {
        return gson.toJson(list);
    }
}
