package com.cymevio.base.glide;

import android.content.Context;

import common.lib.util.storage.StoragePaths;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.d.a.d_2;
import com.bumptech.glide.e.b.a.k;
import com.bumptech.glide.e.b.b.i;
import com.bumptech.glide.e.b.b.l;
import com.bumptech.glide.e.c.g_2;
import com.bumptech.glide.module.AppGlideModule;
import com.gallania.base.util.AndroidUtils;

import java.io.InputStream;

public class SYGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        //内存缓存
        l calculator = new l.a_2(context).a(2.0f).a();
        int defaultMemoryCacheSize = calculator.a();
        int defaultBitmapPoolSize = calculator.b();
        // Both sizes are scaled by 1.2 and truncated, e.g. 100 MB becomes 120 MB.
        defaultMemoryCacheSize=(int) (1.2*defaultMemoryCacheSize);
        defaultBitmapPoolSize=(int) (1.2*defaultBitmapPoolSize);
        builder.a( new i(defaultMemoryCacheSize) );
        builder.a( new k(defaultBitmapPoolSize) );

        //内部缓存 250M
        int memoryCacheSizeBytes = 1024 * 1024 * 250; // 250mb
        builder.a(new com.bumptech.glide.e.b.b.d_2(StoragePaths.IMAGE_CACHE, memoryCacheSizeBytes));

        //Glide 图片的默认质量 RGB_565 是 ARGB_8888 的一半
        builder.a(
                AndroidUtils.isMemoryAvail(context) ?
                        com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888 :
                        com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.c( g_2.class, InputStream.class, new d_2.a_2() );
    }

    /**
     * Glide does not look for modules declared in the manifest; only this module applies.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
