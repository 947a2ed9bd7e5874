package com.quararen.utils;

import com.cymevio.base.util.JsonUtil;
import com.quararen.util.AppContext;
import com.quararen.util.PreferenceStore;

/**
 * Keeps objects across starts, as JSON in their own preferences file.
 */
public class ObjectStore extends PreferenceStore {
    private static ObjectStore instance;

    private ObjectStore() {
        super(AppContext.get(), "object_store");
    }

    public static synchronized ObjectStore getInstance() {
        if (instance == null) {
            instance = new ObjectStore();
        }
        return instance;
    }

    public void put(String key, Object value) {
        put(key, JsonUtil.toJson(value));
    }

    /** Null when nothing is kept under the key or it does not parse. */
    public <T> T get(String key, Class<T> type) {
        return JsonUtil.fromJson(getString(key), type);
    }
}
