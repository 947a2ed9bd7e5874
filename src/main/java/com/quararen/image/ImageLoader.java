/*
 * Builds one Glide load per instance through chained setters. with() binds a RequestManager tied
 * to a context, fragment or view, the setters fill fields and a shared RequestOptions, and into()
 * or fetchBitmap() turns that state into the request. buildOptions() merges the scale type and the
 * custom transformations into the options just before each load. Static helpers pause or resume a
 * fragment's requests and clear Glide's caches outside any single load.
 */
package com.quararen.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.quararen.image.option.ImageScaleType;
import com.quararen.image.strategy.CacheStrategy;
import com.quararen.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's picture loader, on Glide: {@code ImageLoader.with(x).load(url).placeholder(id).into(view)}.
 * A request is tied to the life of the context, fragment or view it starts from.
 */
public class ImageLoader {
    private final RequestManager requestManager;
    /**
     * Mutated in place by every setter, and buildOptions adds the transformations to this same
     * object.
     */
    private final RequestOptions options = new RequestOptions();
    private final List<Transformation<Bitmap>> transformations = new ArrayList<>();
    private ImageScaleType scaleType;
    private Object model;
    /**
     * A value of 0 means no thumbnail, and an animation of 0 means no transition.
     */
    private float thumbnail;
    private int animation;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    /**
     * Pauses only the requests of that fragment's manager; resumeRequests restarts them.
     */
    public static void pauseRequests(Fragment fragment) {
        Glide.with(fragment).pauseRequests();
    }

    public static void resumeRequests(Fragment fragment) {
        Glide.with(fragment).resumeRequests();
    }

    /**
     * Drops the memory and disk caches. Must run off the main thread, because of the disk.
     */
    public static void clearCache() {
        final Glide glide = Glide.get(AppContext.get());
        // Glide clears memory only on the main thread, so that step is posted there and may run
        // after the disk clear has finished.
        new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        glide.clearDiskCache();
    }

    /** A URL, file path, File, Uri or drawable resource id. */
    public ImageLoader load(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        options.placeholder(resId);
        return this;
    }

    public ImageLoader error(int resId) {
        options.error(resId);
        return this;
    }

    /** Shown when the model is null. */
    public ImageLoader fallback(int resId) {
        options.fallback(resId);
        return this;
    }

    public ImageLoader scaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Applied after the scale type. */
    public ImageLoader transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    /** Shows the picture at this fraction of its size while the whole one loads. */
    public ImageLoader thumbnail(float sizeMultiplier) {
        this.thumbnail = sizeMultiplier;
        return this;
    }

    public ImageLoader diskCacheStrategy(CacheStrategy strategy) {
        // Only ALL changes the options; a null strategy leaves Glide's default.
        if (strategy == CacheStrategy.ALL) {
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return this;
    }

    /** Decodes at this size; a size of 0 or less means the picture's own size. */
    public ImageLoader override(int width, int height) {
        // If either side is 0 or less, both sides load at the original size, so override(0, 200)
        // ignores the 200.
        if (width <= 0 || height <= 0) {
            options.override(Target.SIZE_ORIGINAL);
        } else {
            options.override(width, height);
        }
        return this;
    }

    /** The view animation that shows the loaded picture. */
    public ImageLoader animate(int animationId) {
        this.animation = animationId;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = requestManager.load(model).apply(buildOptions());
        // A positive fraction such as 0.25 first shows a quarter-size load.
        if (thumbnail > 0) {
            request = request.thumbnail(thumbnail);
        }
        if (animation != 0) {
            // The id is a view animation resource, played when the drawable arrives.
            request = request.transition(GenericTransitionOptions.<Drawable>with(animation));
        }
        request.into(view);
    }

    /** Loads the picture as a bitmap and hands it to the callback. */
    public void fetchBitmap(final BitmapLoadCallback callback) {
        requestManager.asBitmap().load(model).apply(buildOptions())
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning true stops Glide from passing the failure to the target, so
                        // the error placeholder is not applied; e may be null.
                        callback.onFailed(e);
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide deliver the bitmap to the target below.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoaded(resource);
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private RequestOptions buildOptions() {
        // The scale type goes first, then the custom transformations in the order added, so
        // CIRCLE_CROP plus one added transform runs CircleCrop and then that transform.
        List<Transformation<Bitmap>> all = new ArrayList<>();
        if (scaleType != null) {
            all.add(scaleTransformation(scaleType));
        }
        all.addAll(transformations);
        // A single transformation is applied directly, and with none the options' transformation
        // is left as it was.
        if (all.size() == 1) {
            options.transform(all.get(0));
        } else if (all.size() > 1) {
            options.transform(new MultiTransformation<>(all));
        }
        return options;
    }

    private static Transformation<Bitmap> scaleTransformation(ImageScaleType scaleType) {
        // FIT_CENTER and any unlisted value map to FitCenter.
        switch (scaleType) {
            case CENTER_CROP:
                return new com.bumptech.glide.load.resource.bitmap.CenterCrop();
            case CENTER_INSIDE:
                return new com.bumptech.glide.load.resource.bitmap.CenterInside();
            case CIRCLE_CROP:
                return new com.bumptech.glide.load.resource.bitmap.CircleCrop();
            default:
                return new com.bumptech.glide.load.resource.bitmap.FitCenter();
        }
    }
}
