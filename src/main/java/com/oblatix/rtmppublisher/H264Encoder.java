package com.oblatix.rtmppublisher;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.chillingvan.canvasgl.a.h;
import com.chillingvan.canvasgl.c_2;
import com.chillingvan.canvasgl.d_2;
import com.chillingvan.canvasgl.glview.texture.a.b_2;

import java.io.IOException;

/**
 * AVC encoder fed through its input surface: an off-screen GL canvas draws each frame onto that
 * surface.
 */
class H264Encoder {
	/**
	 * Frame rate handed to the codec. With the 4-second key-frame interval set below, that is one
	 * key frame every 4 * 15 = 60 frames.
	 */
	public static final int VFPS = 15;
	public static final int VGOP = 60;
	private static final String MIME_TYPE = "video/avc";
	private final MediaCodecInputStream mediaCodecInputStream;
	private final Surface mInputSurface;
	private final EncoderCanvas offScreenCanvas;
	MediaCodec mEncoder;
	private MediaFormat mMediaFormat;
	private OnDrawListener onDrawListener;
	private boolean isStart;
	public H264Encoder(int width, int height, int videoBitRate) throws IOException {
		this(width, height, videoBitRate,b_2.c);
	}

	public H264Encoder(int width, int height, int videoBitRate, b_2 eglCtx) throws IOException {
		mMediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
		// Surface color format is required because frames come from createInputSurface, not from
		// byte buffers.
		mMediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		mMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitRate);
		mMediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, VFPS);
		mMediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 4);

		mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
		mEncoder.configure(mMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		// MediaCodec allows createInputSurface only after configure and before start.
		mInputSurface = mEncoder.createInputSurface();

		mEncoder.start();

		mediaCodecInputStream = new MediaCodecInputStream(mEncoder);

		// Built last because EncoderCanvas hands mInputSurface to its superclass, and that field
		// must already be assigned.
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

	public void requestRenderAndWait() {
		offScreenCanvas.requestRenderAndWait();
	}
	public void setOnDrawListener(OnDrawListener onDrawListener) {
		this.onDrawListener = onDrawListener;
	}
	public void setSharedTexture(com.chillingvan.canvasgl.a.a_2 sharedTexture, SurfaceTexture sharedSurfaceTexture) {
		offScreenCanvas.setSharedTexture(sharedTexture, sharedSurfaceTexture);
	}

	public void start() {
		offScreenCanvas.start();
		// Set only after the canvas has started. isStart() reports false until then.
		isStart = true;
	}

	public void stop() {
		// Does nothing unless started, so repeated calls are harmless. Drawing stops and the
		// stream closes before the codec is stopped and released under its lock.
		if (isStart) {
			c_2.a("H264Encoder", "close");
			offScreenCanvas.end();
			mediaCodecInputStream.close();
			synchronized (mEncoder) {
				mEncoder.stop();
				mEncoder.release();
			}
			isStart = false;
		}
	}

	private class EncoderCanvas extends d_2 {
		public EncoderCanvas(int width, int height, b_2 eglCtx) {
			super(width, height,eglCtx, mInputSurface);
		}

		@Override
		protected void onGLDraw(com.chillingvan.canvasgl.b_2 canvasGL,
								SurfaceTexture surfaceTexture, h mainTex,
								SurfaceTexture outsideSurfaceTexture, com.chillingvan.canvasgl.a.a_2 outsideTexture) {
			// With no listener set, nothing is drawn onto the encoder surface.
			if (onDrawListener != null) {
				onDrawListener.onGLDraw(canvasGL, surfaceTexture, mainTex, outsideSurfaceTexture, outsideTexture);
			}
		}
	}

	public interface OnDrawListener {
		void onGLDraw(com.chillingvan.canvasgl.b_2 canvasGL,
					  SurfaceTexture surfaceTexture,
					  h mainTex,
					  SurfaceTexture outsideSurfaceTexture,
					  com.chillingvan.canvasgl.a.a_2 outsideTexture);
	}
}
