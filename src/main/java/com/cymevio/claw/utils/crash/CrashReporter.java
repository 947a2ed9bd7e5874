/*
 * Wraps Tencent Bugly crash reporting behind a singleton whose initialized flag gates the
 * JavaScript monitor and exception posting. init configures Bugly once. Until it succeeds,
 * enableJsMonitor, reportException and reportMessage do nothing, while setUserId always calls
 * through to Bugly.
 */
package com.cymevio.claw.utils.crash;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebView;

import com.quararen.util.ChannelUtil;
import com.quararen.util.Logger;
import com.quararen.util.ScreenUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.gallania.base.util.AndroidUtils;
import com.cymevio.claw.cache.session.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 异常上报
 */

public class CrashReporter {
    private static final String TAG = CrashReporter.class.getSimpleName();
    private static final CrashReporter instance = new CrashReporter();

    /**
     * Set only after every init step has run without throwing. A failed init leaves it false, so a
     * later init call tries again.
     */
    private AtomicBoolean initialized;

    private CrashReporter() {
        this.initialized = new AtomicBoolean(false);
    }

    public static CrashReporter getInstance(){
        return instance;
    }

    public void init(@NonNull Context context) {
        //crash 日志初始化
        if (!initialized.get()) {

            try {
                Context appContext = context.getApplicationContext();
                CrashReport.setIsDevelopmentDevice(appContext, false);
                if (TextUtils.equals(com.cymevio.claw.BuildConfig.BUILD_TYPE, "release")) {
                    Bugly.init(appContext, "BUGLY_APP_ID_PLACEHOLDER", false);
                } else {
                    Bugly.init(appContext, "BUGLY_APP_ID_PLACEHOLDER", false);
                }
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
                // Passes the result of AndroidUtils.isMainProcess, so other processes of the app
                // do not upload reports.
                strategy.setUploadProcess(AndroidUtils.isMainProcess(appContext));
                // Delays the upload of reports by 40000 ms, that is 40 seconds.
                strategy.setAppReportDelay(40_000);
                strategy.setAppChannel(ChannelUtil.getChannel(context));
                strategy.setAppVersion(ScreenUtils.getVersionName(context));
                strategy.setAppPackageName(context.getPackageName());
                CrashReport.initCrashReport(appContext, "BUGLY_APP_ID_PLACEHOLDER", false, strategy);

                initialized.set(true);

                Logger.info(TAG, "CrashReporter init success");
            } catch (Throwable throwable) {
                Logger.error(TAG, ", [init], " + throwable);
            }
        }

    }

    public void setUserId(int uid) {
        CrashReport.setUserId(String.valueOf(uid));
    }

    public void enableJsMonitor(@NonNull WebView webView) {
        if (initialized.get()) {
            CrashReport.setJavascriptMonitor(webView, true);
        }
    }

    public void reportException(@NonNull Throwable ex) {
        if (initialized.get()) {
            // The uid is read when the report is made and is also set as the Bugly user id. The
            // report therefore carries the current user even if setUserId was never called.
            final int uid = UserSession.getUid();

            String dateString = new SimpleDateFormat("yyyyMMdd, HH:mm:ss", Locale.getDefault()).format(new Date());

            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(TAG);
            messageBuilder.append(", [reportException]");
            messageBuilder.append(", thread: [");
            messageBuilder.append(Thread.currentThread().getName());
            messageBuilder.append("]");
            messageBuilder.append(", date: [");
            messageBuilder.append(dateString);
            messageBuilder.append("]");
            messageBuilder.append(", uid: [");
            messageBuilder.append(uid);
            messageBuilder.append("]");

            // The original throwable becomes the cause, so its stack trace is kept while the new
            // message adds context, for example CrashReporter, [reportException], thread: [main],
            // date: [...], uid: [7].
            Throwable throwable = new Throwable(messageBuilder.toString(), ex);

            CrashReport.setUserId(uid + "");
            CrashReport.postCatchedException(throwable);
        }
    }

    public void reportMessage(@NonNull String message) {
        // The stack trace of the new Throwable starts at this call, so the report points at the
        // caller. Nothing is sent if init has not succeeded.
        Throwable throwable = new Throwable(message);

        reportException(throwable);
    }
}
