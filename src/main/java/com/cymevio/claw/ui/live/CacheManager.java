/*
 * Process-wide singleton holding a lazily built Glide LruBitmapPool, sized by MemorySizeCalculator
 * for the device, and a String-to-String map. getInstance and getBitmapPool create their objects
 * on first call without locking, while put and get synchronize on the instance.
 */
package com.cymevio.claw.ui.live;

import android.content.Context;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {

    private static CacheManager instance;

    private static LruBitmapPool bitmapPool;
    private Map<String, String> values = new HashMap<>();

    private CacheManager() {

    }

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * Only the first call's context sizes the pool; later calls get the same pool whatever context
     * they pass.
     */
    public LruBitmapPool getBitmapPool(Context context) {
        if (bitmapPool == null) {
            final int poolSize = new MemorySizeCalculator.Builder(context).build().getBitmapPoolSize();
            bitmapPool = new LruBitmapPool(poolSize);
        }
        return bitmapPool;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return values.containsKey(key) ? values.get(key) : null;
    }
}
