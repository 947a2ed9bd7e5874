/*
 * Provides background music files for the game. download first checks whether a cached file under
 * MUSIC_DIR matches the expected MD5 and, if it does, returns its path. If not, it downloads the
 * file when the network is connected and verifies it again. The single instance holds one verify
 * task and one download subscription: a new download call disposes the previous verify task, and
 * starting a network download unsubscribes the previous download. randomMusic picks one bundled
 * URL and MD5 pair, and clearCache deletes the whole directory.
 */
package com.cymevio.claw.ui.live;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Pair;

import com.quararen.util.Logger;
import com.quararen.util.AppContext;
import com.quararen.util.DownloadFileUtil;
import com.quararen.util.FileUtil;
import com.quararen.util.NetworkUtil;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.models.core.MusicBean;
import com.cymevio.claw.ui.update.FileDownloader;

import java.io.File;
import java.util.Random;

import io.reactivex.disposables.Disposable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 背景音乐下载器
 */

public class MusicDownloader {

    private static MusicDownloader INSTANCE = new MusicDownloader();
    /**
     * Built from the external storage root when the class loads.
     */
    private static final String MUSIC_DIR = Environment.getExternalStorageDirectory() + File.separator + "clawgame" + File.separator + "music";

    /**
     * Index i here pairs with index i in MUSIC_MD5S. randomMusic picks the index from this array's
     * length, so the MD5 array must be at least as long.
     */
    private static final String[] MUSIC_URLS = {
        "http://music.cdn.example/game_bg_music_crown.mp3",
        "http://music.cdn.example/game_bg_music_star.mp3",
        "http://music.cdn.example/game_bg_music_moon.mp3"};

    private static final String[] MUSIC_MD5S = {
        "fa0b7801eb764fda3f8af198914fc2b1",
        "3d9375249cb2cd127e15d308ed8b93df",
        "682510daf85684295659c701a3fe60b1"};

    private Disposable verifyTask;
    private Subscription downloadSubscription;

    private MusicDownloader() {
    }

    public static MusicDownloader getInstance() {
        return INSTANCE;
    }

    /**
     * 下载音乐文件
     */
    public void download(@NonNull MusicBean bean, @NonNull DownloadCallback callback) {

        // check param
        String url = bean.fileUrl;
        String md5 = bean.fileMd5;
        // The cache file name comes from the URL. A null name fails synchronously, before any task
        // starts.
        String fileName = DownloadFileUtil.getFileName(url);
        if (fileName == null) {
            Logger.print("MusicDownloader: fileName == null");
            callback.onFailure();
            return;
        }

        // dispose subscription
        unsubscribe(verifyTask);

        // verify md5
        final File musicFile = new File(MUSIC_DIR, fileName);
        // The cached file goes through the MD5 check, and the resulting boolean decides the
        // branch. A file that is missing or corrupt both lead to a download.
        verifyTask = RxUtil.just(musicFile, file -> DownloadFileUtil.checkMd5(file, md5), verify -> {
            if (verify) {
                callback.onSuccess(musicFile.getAbsolutePath());
            } else {
                // music file not exist
                if (NetworkUtil.isConnected(AppContext.get())) {
                    // dispose subscription
                    unsubscribe(downloadSubscription);

                    // Writes to the same path that was just checked, so a good download is found
                    // by the next call's MD5 check. Progress updates are ignored.
                    downloadSubscription = FileDownloader.downloadAsObservable(url, musicFile.getAbsolutePath())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Pair<Long, Long>>() {
                                @Override
                                public void onNext(Pair<Long, Long> longLongPair) {
                                }

                                @Override
                                public void onCompleted() {
                                    // verify md5
                                    if (DownloadFileUtil.checkMd5(musicFile, md5)) {
                                        callback.onSuccess(musicFile.getAbsolutePath());
                                    } else {
                                        callback.onFailure();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    callback.onFailure();
                                }
                            });
                } else {
                    // Without a network connection it fails at once, with no retry.
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        FileUtil.delete(new File(MUSIC_DIR));
    }

    /**
     * 取消下载任务
     */
    public void cancel() {
        // Stops both the MD5 check and the download.
        unsubscribe(verifyTask);
        unsubscribe(downloadSubscription);
    }

    /**
     * 取消订阅
     */
    private void unsubscribe(Subscription subscription) {
        // Two overloads cover the RxJava 1 Subscription and the RxJava 2 Disposable. Each skips a
        // null or already-finished handle.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 取消订阅
     */
    private void unsubscribe(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * 随机产生配置文件中的音乐
     */
    public static MusicBean randomMusic() {
        // Picks a uniform index from 0 to length-1.
        int index = new Random().nextInt(MUSIC_URLS.length);
        MusicBean bean = new MusicBean();
        bean.fileUrl = MUSIC_URLS[index];
        bean.fileMd5 = MUSIC_MD5S[index];
        return bean;
    }

    // region define interface
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onFailure();
    }
    // endregion
}
