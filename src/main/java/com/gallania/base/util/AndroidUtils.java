package com.gallania.base.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Facts about the running process and device.
 */
public final class AndroidUtils {

    private AndroidUtils() {
    }

    /** True in the app's main process, and whenever the process name cannot be read. */
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : readProcessName();
        return name == null || name.equals(context.getPackageName());
    }

    private static String readProcessName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            for (int b; length < buffer.length && (b = in.read()) > 0; ) {
                buffer[length++] = (byte) b;
            }
            return new String(buffer, 0, length, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** False on a device the system calls low on memory. */
    public static boolean isMemoryAvail(Context context) {
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager == null || !manager.isLowRamDevice();
    }
}
