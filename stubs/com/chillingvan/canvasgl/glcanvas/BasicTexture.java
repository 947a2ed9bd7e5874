// Stand-in for CanvasGL (an OpenGL renderer, not served): a texture and its size.
package com.chillingvan.canvasgl.glcanvas;

public abstract class BasicTexture {
    private final int width;
    private final int height;

    protected BasicTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
