// Stand-in for CanvasGL (an OpenGL renderer, not served): a view that hands out a texture to draw camera frames into. With no
// GL, it hands out none and renders nothing.
package com.chillingvan.canvasgl.glview.texture;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.View;

import com.chillingvan.canvasgl.glcanvas.RawTexture;
import com.chillingvan.canvasgl.glview.texture.gles.GLThread;

public class GLSurfaceTextureProducerView extends View {
    public GLSurfaceTextureProducerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCreateGLContextListener(GLThread.OnCreateGLContextListener listener) {
    }

    public void setOnSurfaceTextureSet(OnSurfaceTextureSet onSurfaceTextureSet) {
    }

    public void requestRenderAndWait() {
    }

    public interface OnSurfaceTextureSet {
        void onSet(SurfaceTexture surfaceTexture, RawTexture surfaceTextureRelatedTexture);
    }
}
