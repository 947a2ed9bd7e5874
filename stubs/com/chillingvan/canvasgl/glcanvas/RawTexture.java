// Stand-in for CanvasGL (an OpenGL renderer, not served): a texture drawn into by a producer.
package com.chillingvan.canvasgl.glcanvas;

public class RawTexture extends BasicTexture {
    private boolean flippedVertically;

    public RawTexture(int width, int height) {
        super(width, height);
    }

    public void setIsFlippedVertically(boolean flippedVertically) {
        this.flippedVertically = flippedVertically;
    }
}
