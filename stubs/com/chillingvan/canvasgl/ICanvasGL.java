// Stand-in for CanvasGL (an OpenGL renderer, not served): the drawing surface of a GL frame; there is no GL here, so nothing is drawn.
package com.chillingvan.canvasgl;

import android.graphics.SurfaceTexture;

import com.chillingvan.canvasgl.glcanvas.BasicTexture;

public interface ICanvasGL {
    void drawSurfaceTexture(BasicTexture texture, SurfaceTexture surfaceTexture, int x, int y, int width, int height);
}
