/*
 * Catches every uncaught exception in the process, logs it and, for a crash on the main thread,
 * ends the process. A static flag set 5000 ms after init marks an early window: a main-thread
 * crash inside it relaunches the splash screen, and two such crashes less than 8000 ms apart also
 * wipe stored app data before the relaunch. init must run first, since it supplies the context and
 * prefs.
 */
package com.cymevio.claw.utils.crash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quararen.util.Logger;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.splash.SplashActivity;
import com.cymevio.claw.utils.AsyncUtils;

/**
 * <p>描述</p>：异常抓取工具<br>
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holds the handler that was installed before init. It is used only when handleException
     * declines, which happens only for a null throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = new CrashHandler();

    private Context appContext;

    private SharedPreferences crashPrefs = null;
    //初始化5秒后置为true，此前主线程崩溃会重启应用
    private static boolean crashGuardReady = false;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }


    public void init(Context context) {
        appContext = context.getApplicationContext();
        crashPrefs = appContext.getSharedPreferences("app_crash", Context.MODE_PRIVATE);
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        AsyncUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                crashGuardReady = true;
            }
        }, 5000);
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //未处理异常时交给系统默认处理器
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                //等待500毫秒
                Thread.sleep(500);
            } catch (InterruptedException e) {
                //Do nothing
            }
            //主线程崩溃时杀死进程，退出
            String threadName = thread.getName();
            if ("main".equals(threadName)) {
                if (!crashGuardReady) {
                    // Reads 0 when nothing is stored, so a first early crash just records its
                    // time.
                    long crashTime = crashPrefs.getLong("crash_last_time", 0);
                    long now = System.currentTimeMillis();
                    SharedPreferences.Editor editor = crashPrefs.edit();
                    // For example, a crash stored at 10000 ms and another at 15000 ms differ by
                    // 5000, which is under 8000. So the prefs, the app config caches and the game
                    // settings are wiped, and clearing the prefs also drops crash_last_time.
                    if (now - crashTime < 8000) {
                        //8秒内出现crash,将缓存清掉,避免某数据缓存崩溃后,数据错误每次都到这里再次崩溃
                        editor.clear().commit();
                        AppConfigManager.getInstance().clearCache();
                        AppConfig.getInstance().clear();
                        GameSettings.getCurrent().clear();
                        Logger.error("CrashHandler", "clear cache data");
                    } else {
                        editor.putLong("crash_last_time", now);
                        editor.commit();
                        Logger.error("CrashHandler", "crashTime:" + now);
                    }
                    Intent intent = new Intent(appContext, SplashActivity.class);
                    // NEW_TASK is needed because the start comes from the application context, not
                    // from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
                crashGuardReady = false;
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            // This line is reached for threads other than main. Their crash is only logged here
            // and is not passed on to the saved handler.
            Logger.error("CrashHandler", "threadName:" + threadName + "  uncaughtException:" + ex.getMessage());
        }
    }


    private boolean handleException(Throwable ex) {
        if (ex == null) {
            //不处理异常
            return false;
        }

        //记录错误信息
        Logger.error("CrashHandler", "handleException：" + ex.getMessage());

        return true;
    }
}
