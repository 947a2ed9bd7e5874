/*
 * Wraps an Android MediaCodec H.264 encoder that takes its input from a surface. The constructor
 * configures and starts the codec, wraps its output in a MediaCodecInputStream, and builds an
 * off-screen GL canvas that draws into that surface. start begins the canvas, and each render
 * request runs the OnDrawListener to paint one frame. stop ends the canvas, closes the stream and
 * releases the codec.
 */
package com.oblatix.rtmppublisher;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.chillingvan.canvasgl.ICanvasGL;
import com.chillingvan.canvasgl.Loggers;
import com.chillingvan.canvasgl.OffScreenCanvas;
import com.chillingvan.canvasgl.glcanvas.BasicTexture;
import com.chillingvan.canvasgl.glcanvas.RawTexture;
import com.chillingvan.canvasgl.glview.texture.gles.EglContextWrapper;

import java.io.IOException;

class H264Encoder {
	/**
	 * Frame rate written into the codec format.
	 */
	public static final int VFPS = 15;
	/**
	 * 60 frames is 4 seconds at VFPS, which matches the key-frame interval set in the constructor.
	 */
	public static final int VGOP = 60;
	private static final String MIME_TYPE = "video/avc";
	private final MediaCodecInputStream mediaCodecInputStream;
	private final Surface mInputSurface;
	private final EncoderCanvas offScreenCanvas;
	MediaCodec mEncoder;
	private MediaFormat mMediaFormat;
	private OnDrawListener onDrawListener;
	private boolean isStart;
	private boolean isReleased;
	/**
	 * Same as the four-argument constructor, but with no shared EGL context.
	 */
	public H264Encoder(int width, int height, int videoBitRate) throws IOException {
		this(width, height, videoBitRate,EglContextWrapper.EGL_NO_CONTEXT_WRAPPER);
	}

	public H264Encoder(int width, int height, int videoBitRate, EglContextWrapper eglCtx) throws IOException {
		mMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
		// The surface color format means frames come from the input surface created below, not
		// from byte buffers.
		mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitRate);
		mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, VFPS);
		// Measured in seconds, so there is a key frame about every 60 frames at 15 fps.
		mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 4);

		mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
		mEncoder.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		// MediaCodec requires this after configure and before start. It must also be assigned
		// before EncoderCanvas is built, because that constructor reads this field.
		mInputSurface = mEncoder.createInputSurface();

		// The codec runs from construction onward; only the canvas waits for start.
		mEncoder.start();

		mediaCodecInputStream = new MediaCodecInputStream(mEncoder);

		// Sharing the context lets this canvas draw textures owned by the camera preview's GL
		// context.
		offScreenCanvas = new EncoderCanvas(width, height,eglCtx);
	}


	public Surface getInputSurface() {
		return mInputSurface;
	}

	public MediaCodecInputStream getMediaCodecInputStream() {
		return mediaCodecInputStream;
	}

	public MediaFormat getMediaFormat() {
		return mMediaFormat;
	}

	public boolean isStart() {
		return isStart;
	}

	public void requestRender() {
		offScreenCanvas.requestRender();
	}

	/**
	 * Blocks until the canvas has drawn one frame into the codec's surface.
	 */
	public void requestRenderAndWait() {
		offScreenCanvas.requestRenderAndWait();
	}
	public void setOnDrawListener(OnDrawListener onDrawListener) {
		this.onDrawListener = onDrawListener;
	}
	public void setSharedTexture(BasicTexture sharedTexture, SurfaceTexture sharedSurfaceTexture) {
		offScreenCanvas.setSharedTexture(sharedTexture, sharedSurfaceTexture);
	}

	/**
	 * Render requests draw only after the canvas has been started here.
	 */
	public void start() {
		offScreenCanvas.start();
		isStart = true;
	}

	public void stop() {
		// Does nothing once released, so repeated calls are harmless. Drawing stops and the
		// stream closes before the codec is stopped and released under its lock.
		if (!isReleased) {
			Loggers.d("H264Encoder", "close");
			// The canvas is only started in start, so it is only ended if that ran.
			if (isStart) {
				offScreenCanvas.end();
			}
			mediaCodecInputStream.close();
			synchronized (mEncoder) {
				mEncoder.stop();
				mEncoder.release();
			}
			isStart = false;
			isReleased = true;
		}
	}

	/**
	 * Renders into mInputSurface. onGLDraw forwards to whichever listener is set at draw time and
	 * draws nothing without one.
	 */
	private class EncoderCanvas extends OffScreenCanvas {
		public EncoderCanvas(int width, int height, EglContextWrapper eglCtx) {
			super(width, height,eglCtx, mInputSurface);
		}

		@Override
		protected void onGLDraw(ICanvasGL canvasGL,
								SurfaceTexture surfaceTexture, RawTexture mainTex,
								SurfaceTexture outsideSurfaceTexture, BasicTexture outsideTexture) {
			if (onDrawListener != null) {
				onDrawListener.onGLDraw(canvasGL, surfaceTexture, mainTex, outsideSurfaceTexture, outsideTexture);
			}
		}
	}

	public interface OnDrawListener {
		void onGLDraw(ICanvasGL canvasGL,
					  SurfaceTexture surfaceTexture,
					  RawTexture mainTex,
					  SurfaceTexture outsideSurfaceTexture,
					  BasicTexture outsideTexture);
	}
}
