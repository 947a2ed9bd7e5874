/*
 * Wraps one shared Gson instance that converts objects and lists to JSON and parses JSON back,
 * either into a class or into a generic type described by a TypeToken.
 */
package com.cymevio.base.util;

import android.text.TextUtils;

import com.quararen.util.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtil {
    private static Gson gson = new Gson();

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Null or empty input gives null. A parse failure is logged and also gives null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        T obj = null;
        try {
            if (TextUtils.isEmpty(json)) {
                return obj;
            }
            obj = gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            Logger.e("JsonParseException", e.getMessage());
        }
        return obj;
    }

    /** Same as {@link #fromJson(String, Class)}. */
    public static <T> T parseInto(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * This overload is chosen over toJson(Object) when the argument's static type is a List; both
     * pass the value straight to gson.
     */
    public static String toJson(List<?> list) {
        return gson.toJson(list);
    }

    public static <T> T fromJson(String str, TypeToken typeToken) {
        // Null or empty input gives null, but unlike the Class overload, a JsonSyntaxException
        // here reaches the caller.
        if (TextUtils.isEmpty(str)) return null;
        Type type = typeToken.getType();
        return gson.fromJson(str, type);
    }

}
