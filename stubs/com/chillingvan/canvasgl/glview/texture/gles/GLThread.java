// Stand-in for CanvasGL (an OpenGL renderer, not served): the GL thread's callbacks.
package com.chillingvan.canvasgl.glview.texture.gles;

public class GLThread {
    public interface OnCreateGLContextListener {
        void onCreate(EglContextWrapper eglContext);
    }
}
