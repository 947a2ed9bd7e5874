// Stand-in for CanvasGL (an OpenGL renderer, not served): a canvas drawing off screen into a surface. With no GL, rendering
// draws nothing.
package com.chillingvan.canvasgl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.chillingvan.canvasgl.glcanvas.BasicTexture;
import com.chillingvan.canvasgl.glcanvas.RawTexture;
import com.chillingvan.canvasgl.glview.texture.gles.EglContextWrapper;

public abstract class OffScreenCanvas {
    private BasicTexture sharedTexture;
    private SurfaceTexture sharedSurfaceTexture;

    public OffScreenCanvas(int width, int height, EglContextWrapper eglContext, Surface surface) {
    }

    public void setSharedTexture(BasicTexture texture, SurfaceTexture surfaceTexture) {
        this.sharedTexture = texture;
        this.sharedSurfaceTexture = surfaceTexture;
    }

    public void start() {
    }

    public void end() {
    }

    public void requestRender() {
    }

    public void requestRenderAndWait() {
    }

    protected abstract void onGLDraw(ICanvasGL canvas, SurfaceTexture producedSurfaceTexture, RawTexture producedRawTexture,
                                     SurfaceTexture outsideSurfaceTexture, BasicTexture outsideTexture);
}
