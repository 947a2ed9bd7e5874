/*
 * Callback for camera readiness, with status values used as bit flags where AllReady equals
 * FrontReady | RightReady (1 | 2 = 3).
 */
package com.prinonix.lib.sdk.widget;

/**
 * <p>摄像头状态监听</p>
 */

abstract public class CameraStatusListener {
    public static final int Unready=0;
    public static final int FrontReady=1;
    public static final int RightReady=1<<1;
    public static final int AllReady=3;
    public abstract void onCameraStatusChange(int status);

    /**
     * Compares with ==, so frontReady(AllReady) returns false.
     */
    public static boolean frontReady(int status){
        return status==FrontReady;
    }
    public static boolean rightReady(int status){
        return status==RightReady;
    }
    public static boolean isAllReady(int status){
        return status==AllReady;
    }
}
