/*
 * Supplies the splash screen's data. On loadData it reads the banner list saved in preferences and
 * picks a random banner that is within its time window and has views left. It then decrements that
 * banner's view count and asks the view to show it. A network fetch then replaces the list,
 * carrying view counts over by banner id, and detach writes the list back so the next launch sees
 * the updated counts. It also runs a silent guest login, recording success in loginDone for
 * SplashActivity, and starts app config loading on a background thread.
 */
package com.cymevio.claw.ui.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.quararen.data.model.HttpListData;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.image.BitmapLoadCallback;
import com.quararen.image.ImageLoader;
import com.quararen.image.strategy.CacheStrategy;
import com.quararen.http.HttpCallback;
import com.cymevio.claw.utils.BitmapUtil;
import com.quararen.util.FileUtil;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.quararen.util.PreferenceUtil;
import com.quararen.util.config.PathConfig;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.BannerApi;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SplashPresenter extends BaseMvpPresenter<SplashContract.View2> implements SplashContract.Presenter {

    private static final String PNG_SUFFIX = ".png";
    private static final String JPG_SUFFIX = ".jpg";

    private static final String TAG = SplashPresenter.class.getSimpleName();

    /**
     * Preference keys are prefixed with the class simple name, giving
     * "SplashPresenter:KEY_SPLASH".
     */
    private static final String KEY_SPLASH = TAG + ":KEY_SPLASH";
    private static final String KEY_VERSION = TAG + ":KEY_VERSION";

    /**
     * Banner list shared by the local load, the network merge and the save on detach.
     */
    private List<Banner> banners;

    private Banner latestSplash;

    /**
     * Written from the login callback and read by SplashActivity.finishSplash. It stays false if
     * login fails or has not returned yet.
     */
    private boolean loginDone = false;

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    @Override
    public void detach() {
        // Saving before super.detach persists the decremented view count and any merged server
        // list.
        saveBanners();

        super.detach();
    }


    void autoLogin() {
        LoginApi2.loginWithoutRegister(new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData o) {
                handleLogin(o);
            }

            public void handleLogin(LoginData data) {
                // Only success is handled; a failed request leaves loginDone false, so the
                // activity falls back to the login screen.
                AppConfig.getInstance().setBindFirstTag(true);
                loginDone = true;
                UserSession.saveLoginData(data);
            }
        });
    }

    boolean isLoginDone() {
        return loginDone;
    }

    @Override
    public void loadData() {
        // The cached list is used first so a splash can show without waiting for the network. The
        // fetched list only affects later launches, because mergeBanners does not notify the view.
        loadLocalSplash();

        loadBanners();

        // load others
        AsyncUtils.runInBackground(() -> {
            // Config init and the share-info fetch run off the main thread, and the splash does
            // not wait for them.
            AppConfigManager.getInstance().init();

            AppConfigManager.getInstance().fetchShareInfo();

        });

    }

    private int getSavedVersion() {
        return PreferenceUtil.getInstance().getInt(KEY_VERSION, 0);
    }

    private void saveBanners() {
        // An empty or missing list is not written, so a list stored earlier stays in preferences.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        PreferenceUtil.getInstance().putObject(KEY_SPLASH, banners);
    }

    private void loadLocalSplash() {
        // The TypeToken carries the generic List<Banner> type needed to deserialize the stored
        // value.
        banners = PreferenceUtil.getInstance().getObject(KEY_SPLASH, new TypeToken<List<Banner>>() {
        });
        Logger.debug("LoadSplash splash:" + JsonUtil.toJson(banners));

        if (banners == null || banners.size() <= 0) {
            return;
        }
        Banner banner = pickSplashBanner();
        Logger.debug("LoadSplash latestSplash:" + JsonUtil.toJson(banner));
        latestSplash = banner;

        if (banner == null) {
            return;
        }
        // modify viewTimes
        if (banner.viewTimes > 0) {
            // The count goes down only in memory and reaches preferences through saveBanners on
            // detach. A count of 3 becomes 2, while a negative count is left unchanged.
            banner.viewTimes--;
        }

        // The URL is resolved from the banner's resource, and isLocal is passed as false.
        notifySplashView(UrlUtils.resolveImageUrl(banner.resource), false);
    }

    private void notifySplashView(String url, boolean isLocal) {
        // Skipped when no view is attached.
        if (view != null) {
            view.showSplashImage(url, isLocal);
        }
    }

    /**
     * The cache file path is the cache directory followed by the resource string with .jpg
     * appended.
     */
    private String cachePath(String resource) {
        return cacheDir() + toFileName(resource);
    }

    private boolean isCached(String resource) {
        File file = new File(cachePath(resource));
        if (file.exists() && !file.isDirectory()) {
            return true;
        } else {
            return false;
        }
    }

    private Banner pickSplashBanner() {
        Banner banner = null;
        if (banners == null || banners.size() == 0) {
            return banner;
        }
        List<Banner> available = new ArrayList<>();
        available.clear();
        // Banner start and end times are compared in seconds, so the millisecond clock is divided
        // by 1000.
        long nowTime = System.currentTimeMillis() / 1000;
        Logger.debug("LoadSplash nowTime:" + nowTime);
        for (Banner it : banners) {
            // A banner is dropped, and its cached file deleted, when it has not started, has
            // ended, or has exactly zero views left. A negative count passes this test.
            if (it.startTime > nowTime || it.endTime < nowTime || it.viewTimes == 0) {
                deleteCache(it.resource);
                continue;
            }
            available.add(it);
        }
        int size = available.size();
        if (size == 0) {
            return banner;
        }
        // Math.random() is in [0,1), so the index falls in 0..size-1: with 3 available banners,
        // 0.99 gives 2.97 and index 2.
        double dIndex = size * Math.random();
        int index = (int) dIndex;
        banner = available.get(index);

        return banner;
    }

    private void loadBanners() {

        BannerApi.getSplashBanners(new HttpCallback<HttpListData<Banner>>() {
            @Override
            public void onSuccess(HttpListData<Banner> o) {
                handleBanners(o);
            }

            public void handleBanners(HttpListData<Banner> data) {
                // Only the list is merged; nothing from the network response is shown.
                mergeBanners(data.list);
            }


            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
            }

        });
    }

    private void deleteCache(final String resource) {
        // The path is built on the calling thread, and only the file deletion runs in the
        // background.
        final String path = cachePath(resource);
        AsyncUtils.runInBackground(() -> FileUtil.delete(path));
    }

    private void loadBitmap(final Banner banner) {
        ImageLoader.with(getActivityHandler().getActivityContext()).diskCacheStrategy(CacheStrategy.ALL).load(UrlUtils.resolveImageUrl(banner.resource)).fetchBitmap(new BitmapLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                AsyncUtils.runInBackground(() -> saveBitmap(bitmap, banner.resource));
            }

            @Override
            public void onFailed(Throwable error) {
            }

        });
    }

    private void saveBitmap(Bitmap bitmap, String resource) {
        BitmapUtil.save(bitmap, cacheDir() + toFileName(resource));
    }

    private void mergeBanners(List<Banner> newList) {
        // If either list is null, the new one is taken as is, which makes banners null when the
        // response list is null.
        if (banners == null || newList == null) {
            banners = newList;
            return;
        }
        // Old banners are indexed by id; with duplicate ids the later entry wins.
        SparseArray<Banner> oldArr = new SparseArray<>();
        for (Banner it : banners) {
            oldArr.put(it.id, it);
        }
        // New banners take the remaining view count of an old banner with the same id, and new ids
        // keep the server value. Old {5:1} with new {5:3, 7:2} gives {5:1, 7:2}.
        for (Banner it : newList) {
            Banner oldSplash = oldArr.get(it.id);
            if (oldSplash == null) {
                continue;
            }
            it.viewTimes = oldSplash.viewTimes;
        }

        banners = newList;
    }

    private String cacheDir() {
        return PathConfig.CACHE_DIR;
    }

    private String toFileName(String url) {
        return url + JPG_SUFFIX;
    }

}
