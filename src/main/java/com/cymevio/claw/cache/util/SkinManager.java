/*
 * Loads a remote skin's images, keeps them in memory by URL, and pushes a skin event to registered
 * activities. loadSkinResources builds one RxJava chain. On an io thread, it waits for any earlier
 * load to release the loading flag, turns the skin into its image URLs, and gets each bitmap from
 * a disk cache file or from Glide. On the main thread, it collects the bitmaps into a map, swaps
 * them into bitmapCache and sends a SkinEvent to each activity in activityNames. notifyActivity
 * registers an activity and sends it the current skin, and getBitmap serves the cached images.
 */
package com.cymevio.claw.cache.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.braberex.nexus.eventstream.AnnotationEventStreamHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.quararen.util.AppContext;
import com.quararen.util.FileNameUtil;
import com.quararen.util.FileUtil;
import com.quararen.util.config.PathConfig;
import com.cymevio.claw.models.config.SkinResources;
import com.cymevio.claw.utils.UrlUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SkinManager {
    private SkinManager() {}
    private SkinResources skinResources;
    private Disposable disposable;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialisation makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        static final SkinManager INSTANCE = new SkinManager();
    }

    public static SkinManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * True while a load owns the pipeline; it is set inside the monitor on INSTANCE and cleared
     * only by finishLoading, which also wakes waiters.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Keyed by the exact URL strings from the skin and replaced as a whole after each successful
     * load; the chain below touches it on the main thread.
     */
    private Map<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Weak keys let a garbage-collected activity drop out without an explicit unregister; the keys
     * are the targets of each SkinEvent.
     */
    private Map<Activity, String> activityNames = new WeakHashMap<>();

    public void notifyActivity(Activity activity) {
        if (!activityNames.containsKey(activity))
            activityNames.put(activity, activity.getClass().getSimpleName());

        // skinResources is still null here until a load has succeeded, and the event then carries
        // null.
        SkinEvent event = new SkinEvent(skinResources);
        AnnotationEventStreamHelper helper = new AnnotationEventStreamHelper(activity);
        helper.pushEvent(event);
    }

    private void cancelPendingLoad() {
        // Only a live subscription is disposed. After disposal neither the success nor the error
        // callback runs, so finishLoading is called here to clear the flag and wake any waiting
        // load.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            finishLoading();
        }
    }

    private void finishLoading() {
        // Locks the same object the loader waits on, since wait and notifyAll need that monitor;
        // notifyAll wakes every waiting load, and each rechecks the flag.
        synchronized (SingletonHolder.INSTANCE) {
            loading.set(false);
            SingletonHolder.INSTANCE.notifyAll();
        }
    }

    public void unregisterActivity(Activity activity) {
        activityNames.remove(activity);
        // Removing any activity also aborts a load in progress, which leaves the previous skin and
        // cache in place.
        cancelPendingLoad();
    }

    public void loadSkinResources(SkinResources skinResources) {
        // Compares references, so an equal but separate SkinResources object still triggers a
        // reload.
        if (this.skinResources == skinResources) return;
        cancelPendingLoad();

        disposable = Observable.just(Boolean.TRUE)
                .flatMap((Function<Boolean, ObservableSource<String>>) start -> {
                    // 等待上一次加载结束
                    synchronized (SingletonHolder.INSTANCE) {
                        // Loops instead of waiting once, because notifyAll can wake several loads
                        // and only the first to see false claims the flag.
                        while (loading.get())
                            SingletonHolder.INSTANCE.wait();
                        // Cleared in the success and error callbacks below, or when the load is cancelled.
                        loading.set(true);
                    }

                    // A null skin yields no URLs. Reduce then emits the empty seed map, so the
                    // success callback clears bitmapCache and stores null as the current skin.
                    if (skinResources == null) {
                        return Observable.fromIterable(new HashSet<>());
                    } else if (isValidSkinResources(skinResources)) {
                        // A set, so a URL shared by several slots is fetched and stored once; the
                        // six slots give at most six requests.
                        Set<String> urlSet = new HashSet<>();
                        urlSet.add(skinResources.mainPage.topbarBg);
                        urlSet.add(skinResources.mainPage.bottombarLeftIconNormal);
                        urlSet.add(skinResources.mainPage.bottombarLeftIconSelected);
                        urlSet.add(skinResources.mainPage.bottombarRightIconNormal);
                        urlSet.add(skinResources.mainPage.bottombarRightIconSelected);
                        urlSet.add(skinResources.profilePage.topBg);
                        return Observable.fromIterable(urlSet);
                    } else {
                        // Invalid data goes to the error callback, which frees the flag but leaves
                        // the old skin and cache unchanged.
                        throw new IllegalArgumentException("Wrong SkinResources data!");
                    }
                })
                .map((Function<String, Pair<String, Bitmap>>) s -> {
                    // 优先读取本地缓存文件，没有时从网络下载
                    File file = new File(PathConfig.CACHE_DIR, FileNameUtil.fromUrl(s));
                    Bitmap bitmap;
                    // The disk file is named from the URL under the cache directory; when it
                    // exists, it is decoded and the network is skipped.
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), new BitmapFactory.Options());
                    } else {
                        FutureTarget<Bitmap> target = Glide.with(AppContext.get())
                                .asBitmap().load(UrlUtils.resolveImageUrl(s)).submit();
                        try {
                            // Blocks until Glide delivers; the block happens on the io scheduler
                            // chosen by subscribeOn, and any failure turns into a null bitmap.
                            bitmap = target.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                            bitmap = null;
                        }
                    }

                    // One missing bitmap fails the whole load: the error callback runs, and
                    // nothing from this load reaches bitmapCache.
                    if (bitmap == null) {
                        throw new NullPointerException("Can't get bitmap from url " + s);
                    } else if (!file.exists()) {
                        FileUtil.prepareFile(file.getAbsolutePath());

                        FileOutputStream outputStream = null;

                        try {
                            outputStream = new FileOutputStream(file);
                            // Saved as PNG at quality 100. A false from compress becomes an
                            // exception, so the catch deletes the partial file, while the bitmap
                            // is still returned and only the disk copy is lost.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                                throw new IOException("Can't write bitmap to " + file.getAbsolutePath());
                            outputStream.flush();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            file.delete();
                        } finally {
                            // Closes the stream in finally whether or not the write worked, and
                            // ignores errors from close.
                            if (outputStream != null) try {
                                outputStream.close();
                            } catch (IOException ex) {}
                        }
                    }
                    return new Pair<>(s, bitmap);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .reduce(new HashMap<String, Bitmap>(),
                        (BiFunction<Map<String, Bitmap>, Pair<String, Bitmap>, Map<String, Bitmap>>) (map, pair) -> {
                            // Runs on the main thread after observeOn; the seed map is new for
                            // each loadSkinResources call, and reduce emits it once after the last
                            // bitmap.
                            map.put(pair.first, pair.second);
                            return map;
                        })
                .subscribe((Consumer<Map<String, Bitmap>>) map -> {
                    // Clear-then-putAll drops the old skin's bitmaps, so their URLs no longer
                    // resolve.
                    bitmapCache.clear();
                    if (map != null)
                        bitmapCache.putAll(map);
                    // The field is set only on success, so the reference check at the start of
                    // loadSkinResources compares against the last skin that fully loaded.
                    SkinManager.this.skinResources = skinResources;
                    // Frees the flag and wakes any load waiting on an io thread before the events
                    // go out.
                    finishLoading();

                    SkinEvent skinEvent = new SkinEvent(skinResources);
                    // Iterates the weak map, so activities that were collected receive no event.
                    for (Map.Entry<Activity, String> activityEntry : activityNames.entrySet()) {
                        AnnotationEventStreamHelper helper = new AnnotationEventStreamHelper(activityEntry.getKey());
                        helper.pushEvent(skinEvent);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    throwable.printStackTrace();
                    finishLoading();
                });
    }

    /**
     * Both page objects must be non-null and all six URL fields non-empty; a single gap rejects
     * the whole skin.
     */
    private boolean isValidSkinResources(SkinResources skinResources) {
        return skinResources.mainPage != null
                && !TextUtils.isEmpty(skinResources.mainPage.topbarBg)
                && !TextUtils.isEmpty(skinResources.mainPage.bottombarLeftIconNormal)
                && !TextUtils.isEmpty(skinResources.mainPage.bottombarLeftIconSelected)
                && !TextUtils.isEmpty(skinResources.mainPage.bottombarRightIconNormal)
                && !TextUtils.isEmpty(skinResources.mainPage.bottombarRightIconSelected)
                && skinResources.profilePage != null
                && !TextUtils.isEmpty(skinResources.profilePage.topBg);
    }

    public Bitmap getBitmap(String url) {
        // Returns null before the first successful load, and for any URL not in the last loaded
        // skin.
        return bitmapCache.get(url);
    }

    public static class SkinEvent extends AnnotationEventStreamHelper.GenericEvent<SkinResources> {
        public SkinEvent(SkinResources obj) {
            // Every event is tagged "skin" and carries the skin, which may be null.
            super("skin", obj);
        }
    }
}
