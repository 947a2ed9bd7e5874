// Stand-in for CanvasGL (an OpenGL renderer, not served): a GL context to share; there are none here.
package com.chillingvan.canvasgl.glview.texture.gles;

public class EglContextWrapper {
    public static final EglContextWrapper EGL_NO_CONTEXT_WRAPPER = new EglContextWrapper();
}
