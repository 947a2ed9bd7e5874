// Stand-in for CanvasGL (an OpenGL renderer, not served): its debug log.
package com.chillingvan.canvasgl;

import android.util.Log;

public class Loggers {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
