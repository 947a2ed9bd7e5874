/*
 * Downloads a URL to a local file with a blocking HTTP call, reporting start, progress, completion
 * or error through a listener, and offers the same download as an RxJava Observable. download
 * keeps a shared list of URLs in flight, guarded by the class lock. A second call for the same URL
 * returns at once while the first is still running. Each URL is removed from the list in the
 * finally block, whatever the outcome. downloadAsObservable wraps download by forwarding each
 * listener callback to a subscriber, and runs it on the io scheduler.
 */
package com.cymevio.claw.ui.update;

import android.util.Pair;

import com.quararen.net.http.HttpClientProvider;
import com.quararen.util.Logger;
import com.cymevio.claw.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 文件下载器，支持进度回调.
 */

public class FileDownloader {

    private static final String TAG = "Downloader";
    /**
     * Bytes read per chunk, and onProgress fires once per chunk; if every read fills the buffer, a
     * 10,000-byte body reports 4096, 8192 and then 10000.
     */
    private static final int BUFFER_SIZE = 4 * 1024;

    /**
     * Created lazily under the class lock in download, and volatile so that isDownloading, which
     * reads without the lock, sees the list once it exists. Holds each URL from its registration
     * until the finally block of its download.
     */
    private volatile static List<String> downloadingUrls;

    /**
     * True only while a download call for exactly this URL string sits between registration and
     * its finally block.
     */
    public static boolean isDownloading(String url) {
        return downloadingUrls != null && downloadingUrls.contains(url);
    }

    /**
     * Callbacks run on the thread that calls download: onStart once a successful response arrives,
     * onProgress after each chunk, then onCompleted, or onError in its place.
     */
    public interface DownloadListener2 {
        void onStart();

        void onProgress(long current, long total);

        void onError(Throwable e);

        void onCompleted();
    }

    /**
     * No-op base, so callers override only the callbacks they need.
     */
    public static class SimpleDownloadListener implements DownloadListener2 {

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(long current, long total) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

    }

    /**
     * Blocks the calling thread until the body is fully written or a failure occurs. Any existing
     * file at output is deleted and recreated before the request is made.
     */
    public static void download(String url, String output, DownloadListener2 listener) {
        File outputFile;
        FileOutputStream fos = null;
        InputStream is = null;
        ResponseBody body;
        Logger.log(TAG, "start download, url=" + url + " ,output=" + output);
        if (UrlUtils.isBlank(url)) {
            listener.onError(new IllegalArgumentException("url empty"));
            return;
        }
        // Check and add happen under one lock, so two threads asking for the same URL cannot both
        // start; the second returns without calling any listener method.
        synchronized (FileDownloader.class) {
            if (downloadingUrls != null && downloadingUrls.contains(url)) {
                Logger.log(TAG, "pass, already downloading");
                return;
            }
            if (downloadingUrls == null) {
                downloadingUrls = Collections.synchronizedList(new ArrayList<String>());
            }
            downloadingUrls.add(url);
        }
        try {
            outputFile = new File(output);
            File parent = outputFile.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.createNewFile();
            fos = new FileOutputStream(output);
            Response response = HttpClientProvider.getClient().newCall(new Request.Builder().url(url).get().build()).execute();
            if (response.isSuccessful()) {
                body = response.body();
                is = body.byteStream();
                // OkHttp reports -1 when the server sends no length, and that -1 is then passed as
                // total in every onProgress call.
                long fileSize = body.contentLength();
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                long process = 0;
                if (listener != null) {
                    listener.onStart();
                }
                while (-1 != (len = is.read(buffer))) {
                    fos.write(buffer, 0, len);
                    process += len;
                    //该下载内容的大小,和已经下载进度
                    if (listener != null) {
                        listener.onProgress(process, fileSize);
                    }
                }
                Logger.log(TAG, "finish download, url=" + url + " ,output=" + output);
                is.close();
                fos.close();
                body.close();

                if (listener != null) {
                    listener.onCompleted();
                }
            } else {
                // For a non-successful status, the empty file created above is removed and the
                // HTTP reason phrase becomes the error message.
                response.close();
                outputFile.delete();
                if (listener != null) {
                    listener.onError(new RuntimeException(response.message()));
                }
            }
        } catch (IOException e) {
            // Covers failures from file creation, from the request and from the copy loop; any
            // partial file is deleted.
            new File(output).delete();
            if (listener != null) {
                listener.onError(e);
            }
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path after registration, so a URL that failed can be downloaded again.
            if (downloadingUrls != null) {
                downloadingUrls.remove(url);
            }
        }

    }

    /**
     * @return Observable<Pair<current,total>>
     */
    public static Observable<Pair<Long, Long>> downloadAsObservable(final String url, final String output) {
        // Each subscription starts a new download. Because download returns silently for a URL
        // already in flight, a second concurrent subscription for the same URL receives no events.
        return Observable.create(new Observable.OnSubscribe<Pair<Long, Long>>() {
            @Override
            public void call(Subscriber<? super Pair<Long, Long>> subscriber) {
                download(url, output, new DownloadListener2() {
                    @Override
                    public void onStart() {
                        subscriber.onStart();
                    }

                    @Override
                    public void onProgress(long current, long total) {
                        // Pair.first is the number of bytes written so far, and Pair.second is the
                        // content length.
                        subscriber.onNext(new Pair<>(current, total));
                    }

                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

}
