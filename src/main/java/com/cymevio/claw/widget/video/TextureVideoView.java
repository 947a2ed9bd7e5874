/*
 * Keeps a MediaPlayer bound to a Surface made from this view's SurfaceTexture. open runs only once
 * both a source and a surface exist, so setDataSource and onSurfaceTextureAvailable both call it
 * and whichever comes second succeeds. Playback begins in the prepared listener if start was
 * requested. The prepared flag gates player calls that need a prepared state, and applyScale sets
 * a transform once the video size is known.
 */
package com.cymevio.claw.widget.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video URL on a TextureView, so it can sit inside scrolling layouts. Calls made before the
 * surface exists are kept and applied once it does.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public enum ScaleType {
        FIT_CENTER, CENTER_CROP
    }

    private MediaPlayer player;
    private Surface surface;
    private String source;
    /**
     * Set only by the prepared listener, and cleared by setDataSource, stop, reset and release.
     */
    private boolean prepared;
    /**
     * Holds the last start or pause request, so the prepared listener knows whether to begin
     * playback.
     */
    private boolean playWhenReady;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private MediaPlayer.OnCompletionListener completionListener;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScale();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    public void setDataSource(String url) {
        source = url;
        // prepared is cleared before opening, so start only records the request until the new
        // source is ready.
        prepared = false;
        open();
    }

    public void start() {
        playWhenReady = true;
        if (prepared) {
            player.start();
        }
    }

    public void pause() {
        playWhenReady = false;
        if (prepared && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        playWhenReady = false;
        if (prepared) {
            // A stopped player needs a new prepare, so prepared is cleared. After that, start only
            // records the request until the source is opened again.
            player.stop();
            prepared = false;
        }
    }

    public void reset() {
        prepared = false;
        if (player != null) {
            player.reset();
        }
    }

    public void release() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public float getVideoWidth() {
        return prepared ? player.getVideoWidth() : 0;
    }

    public float getVideoHeight() {
        return prepared ? player.getVideoHeight() : 0;
    }

    private void open() {
        if (source == null || surface == null) {
            return;
        }
        if (player == null) {
            player = new MediaPlayer();
        } else {
            // An existing player is reset to the idle state, which setDataSource requires.
            player.reset();
        }
        try {
            player.setSurface(surface);
            player.setDataSource(source);
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                applyScale();
                if (playWhenReady) {
                    mp.start();
                }
            });
            // Preparation runs in the background. The listener above then marks the player
            // prepared, applies the scale and starts if asked.
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** CENTER_CROP fills the view and cuts the overflow; FIT_CENTER shows the whole picture. */
    private void applyScale() {
        if (!prepared || getWidth() == 0 || player.getVideoWidth() == 0) {
            return;
        }
        // A TextureView stretches each frame to the view, so the matrix undoes that per axis.
        // Example with a 1000x500 view and a 500x500 video: sx 2 and sy 1. FIT_CENTER takes s 1
        // and scales x by 0.5 around the center. CENTER_CROP takes s 2 and scales y by 2.
        float sx = getWidth() / (float) player.getVideoWidth();
        float sy = getHeight() / (float) player.getVideoHeight();
        float s = scaleType == ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
        Matrix matrix = new Matrix();
        matrix.setScale(s / sx, s / sy, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        open();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player goes away with the surface, and returning true lets the texture be freed. A
        // new surface runs open again, and the earlier playWhenReady still applies.
        release();
        if (surface != null) {
            surface.release();
        }
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
