/*
 * Configures Glide for the whole app. It enlarges the memory cache and bitmap pool, sets a 250 MB
 * disk cache under PathConfig.IMAGE_CACHE, chooses the default decode format from available
 * memory, and loads GlideUrl requests through OkHttp. Manifest-declared Glide modules are not
 * parsed.
 */
package com.cymevio.base.glide;

import android.content.Context;

import com.quararen.util.config.PathConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.gallania.base.util.AndroidUtils;

import java.io.InputStream;

public class SYGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        //内存缓存
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).setMemoryCacheScreens(2.0f).build();
        // The calculator sizes these for two screens' worth of pixels, before the 20% increase
        // below.
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // Scales by 1.2 and truncates to int, e.g. 10,000,000 bytes becomes 12,000,000.
        defaultMemoryCacheSize=(int) (1.2*defaultMemoryCacheSize);
        defaultBitmapPoolSize=(int) (1.2*defaultBitmapPoolSize);
        builder.setMemoryCache( new LruResourceCache(defaultMemoryCacheSize) );
        builder.setBitmapPool( new LruBitmapPool(defaultBitmapPoolSize) );

        //内部缓存 250M
        int diskCacheSizeBytes = 1024 * 1024 * 250; // 250mb
        // 1024 * 1024 * 250 = 262,144,000 bytes, well within int range; the next step picks
        // ARGB_8888 when memory allows and otherwise RGB_565, which uses half the bytes per pixel.
        builder.setDiskCache(new DiskLruCacheFactory(PathConfig.IMAGE_CACHE, diskCacheSizeBytes));

        //Glide 图片的默认质量 RGB_565 是 ARGB_8888 的一半
        builder.setDefaultRequestOptions(new RequestOptions().format(
                AndroidUtils.isMemoryAvail(context) ?
                        com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888 :
                        com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace removes the loaders already registered for GlideUrl to InputStream, so network
        // images go through OkHttp.
        registry.replace( GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory() );
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips scanning AndroidManifest for older-style GlideModule entries.
        return false;
    }
}
