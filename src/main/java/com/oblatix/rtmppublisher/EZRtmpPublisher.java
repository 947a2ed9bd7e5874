/*
 * Publishes camera video and microphone audio to an RTMP URL. The constructor opens the camera and
 * hooks the preview view, so each new camera frame is drawn to the screen. When publishing has
 * started and the muxer holds fewer than 60 cached video frames, the same frame is also redrawn
 * into the H.264 encoder's input surface, and a message makes the background handler thread drain
 * encoded output into the FLV muxer. Audio frames arrive through the audio encoder's listener and
 * go straight to the muxer's audio track. startPublish needs the GL context and shared texture
 * from the preview view to be set first.
 */
package com.oblatix.rtmppublisher;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.chillingvan.canvasgl.ICanvasGL;
import com.chillingvan.canvasgl.glcanvas.BasicTexture;
import com.chillingvan.canvasgl.glcanvas.RawTexture;
import com.chillingvan.canvasgl.glview.texture.GLSurfaceTextureProducerView;
import com.chillingvan.canvasgl.glview.texture.gles.EglContextWrapper;
import com.chillingvan.canvasgl.glview.texture.gles.GLThread;
import com.github.faucamp.simplertmp.RtmpHandler;

import net.ossrs.yasea.SrsFlvMuxer;

import java.io.IOException;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class EZRtmpPublisher
{
    public static final String VCODEC = "video/avc";
    public static final String ACODEC = "audio/mp4a-latm";
    public static int drawCnt = 0;
    private ByteBuffer mGLFboBuffer;
    /**
     * Captured on the preview view's GL thread when its context is created. prepareEncoder passes
     * it to H264Encoder so the encoder's canvas can draw the preview's texture, so it must be set
     * before startPublish.
     */
    private EglContextWrapper mEglCtx;
    // encoded data
    private byte[] mWriteBuffer = new byte[65536];
    // muxer for audio/video
    private SrsFlvMuxer mMuxer;

    // encoder handle
    private H264Encoder mH264Encoder;

    // raw data
    private CameraPreviewView mCameraPreviewView;
    /**
     * Set, with mOutsideSurfaceTexture, from the preview view's onSet callback and handed to the
     * encoder as its shared texture. The encoder draw listener in start reads the camera image
     * from these two.
     */
    private BasicTexture mOutsideTexture;
    private SurfaceTexture mOutsideSurfaceTexture;
    /**
     * Kept for switchCamera, which restarts the preview on this same surface texture.
     */
    private SurfaceTexture mSurfaceTexture;

    // video size
    private int mWidth;
    private int mHeight;
    /**
     * Starts at 320x240 in the constructor and is replaced by the size the camera reports after
     * opening.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Bits per second: 200 * 1024 = 204800.
     */
    private int mBitrate;

    /**
     * Microseconds at the moment start runs; passed to the audio encoder's start.
     */
    private long mPresentTimeUs;
    private Context mContext;

    // track
    private int mVideoFlvTrack = -1;
    /**
     * Track indices returned by mMuxer.addTrack, -1 until start registers them. write uses the
     * video index and mAudioDataListener uses the audio index.
     */
    private int mAudioFlvTrack = -1;

    /**
     * When true, encodeAFrame always returns false, so no video frame is rendered into the encoder
     * or queued for writing.
     */
    private boolean mSendAudioOnly = false;
    private CropFilter mFilter = new CropFilter();
    EZCamera mCamera = null;

    // for audio
    private AudioEncoder mAudioEncoder = null;
    /**
     * Passed to onVideCodecError so the caller knows which kind of video codec failed.
     */
    private volatile boolean mIsHardVideoCodec = true;

    // callback listener
    OnEZpublisherCallBack mOnEZpublisherCallBack = null;
    /**
     * Looper thread on which mHandler runs write, so draining the encoder happens off the
     * frame-available callback.
     */
    HandlerThread mVideoThread;
    Handler mHandler = null;

    /**
     * Receives camera, mic, connection and codec failures and publish success; the RTMP events are
     * forwarded from mRtmpHandler.
     */
    public interface OnEZpublisherCallBack
    {
        void onOpenCameraFail();

        void onOpenMicFail();

        void onConnectError();

        void onPublishSuccess();

        void onPublishError(Exception e);

        void onVideCodecError(boolean isHardVideoCodec);

        void onAudioCodecError(boolean isHardAudioCodec);
    }

    /**
     * Field initializers such as mRtmpHandler and mAudioDataListener run before this body, so they
     * are non-null when passed to the muxer and audio encoder here. The publish thread is started
     * before camera setup, so mHandler exists before any frame listener is registered.
     */
    public EZRtmpPublisher(Context context, String rtmpUrl, CameraPreviewView cameraPreviewView, OnEZpublisherCallBack callBack, boolean isSendAudioOnly)
    {
        mPreviewHeight = 240;
        mPreviewWidth = 320;
        mBitrate = 200 * 1024;
        mContext = context;
        mOnEZpublisherCallBack = callBack;
        mMuxer = new SrsFlvMuxer(rtmpUrl, mRtmpHandler);
        mCameraPreviewView = cameraPreviewView;
        mAudioEncoder = new AudioEncoder(mMuxer, mAudioDataListener);
        mSendAudioOnly = isSendAudioOnly;
        startPublishThread();
        initCameraTexture();
    }

    /**
     * 编码视频数据
     */
    private boolean encodeAFrame()
    {
        // Returning false tells the frame callback not to post a write message.
        if (mSendAudioOnly || !isStart())
        {
            return false;
        }
        // The muxer's count of video frames waiting to be sent acts as back-pressure. With no
        // counter, or with 60 or more frames cached, this frame is left out of the stream, though
        // the preview still draws it.
        AtomicInteger cacheNumber = mMuxer.getVideoFrameCacheNumber();
        if (cacheNumber == null)
        {
            return false;
        }
        else if (cacheNumber.get() >= 60)
        {
            return false;
        }
        // Blocks until the encoder's off-screen canvas has drawn the shared texture into the
        // codec's input surface, so the frame is submitted before write is queued.
        mH264Encoder.requestRenderAndWait();
        return true;
    }

    private void initCameraTexture()
    {
        if (mCameraPreviewView == null)
        {
            return;
        }
        // Asks for 320x240; the camera may choose another size, which is read back below.
        mCamera = new EZCamera(1, mPreviewWidth, mPreviewHeight);
        try
        {
            mCamera.openCamera();
        }
        catch (Exception e)
        {
            mOnEZpublisherCallBack.onOpenCameraFail();
        }
        mPreviewWidth = mCamera.getPreviewWidth();
        mPreviewHeight = mCamera.getPreviewHeight();
        LogUtil.d("haha", "mPreviewWidth = " + mPreviewWidth + ",mPreviewHeight = " + mPreviewHeight);
        // Four bytes per preview pixel; for example, 320x240 gives 307200 bytes.
        mGLFboBuffer = ByteBuffer.allocate(mPreviewWidth * mPreviewHeight * 4);
        // On-screen preview: the camera texture is flipped vertically and drawn at the texture's
        // own size.
        mCameraPreviewView.setOnDrawListener(new H264Encoder.OnDrawListener()
        {
            @Override
            public void onGLDraw(ICanvasGL canvas, SurfaceTexture surfaceTexture,
                                 RawTexture mainTex,
                                 SurfaceTexture outsideSurfaceTexture, BasicTexture outsideTexture)
            {
                mainTex.setIsFlippedVertically(true);
                canvas.drawSurfaceTexture(mainTex, surfaceTexture, 0, 0, mainTex.getWidth(), mainTex.getHeight());
            }
        });
        // The captured context is what lets the encoder's canvas share the preview's textures.
        mCameraPreviewView.setOnCreateGLContextListener(new GLThread.OnCreateGLContextListener()
        {
            @Override
            public void onCreate(EglContextWrapper eglContext)
            {
                mEglCtx = eglContext;
            }
        });
        mCameraPreviewView.setOnSurfaceTextureSet(new GLSurfaceTextureProducerView.OnSurfaceTextureSet()
        {
            @Override
            public void onSet(SurfaceTexture surfaceTexture, RawTexture mainTex)
            {
                // A null texture leaves the earlier references and listeners untouched.
                if (surfaceTexture == null)
                {
                    return;
                }
                mSurfaceTexture = surfaceTexture;
                mOutsideTexture = mainTex;
                mOutsideSurfaceTexture = surfaceTexture;
                // Each camera frame first redraws the preview. Then, if encodeAFrame rendered the
                // frame into the encoder, a drain of encoder output is queued on the publish
                // thread.
                mSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener()
                {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture)
                    {
                        mCameraPreviewView.requestRenderAndWait();
                        if (encodeAFrame())
                        {
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
                // The camera is given the current device configuration before preview starts on
                // this texture.
                final Configuration config = mContext.getResources().getConfiguration();
                mCamera.setConfiguration(config);
                mCamera.setPreview(surfaceTexture);
                mCamera.startPreview();
            }
        });
    }

    /**
     * Builds the encoder on the preview's EGL context and shared texture. On IOException or
     * IllegalStateException it leaves mH264Encoder null, which start checks.
     */
    private void prepareEncoder(int width, int height, int videoBitRate, H264Encoder.OnDrawListener listener)
    {
        try
        {
            mWidth = width;
            mHeight = height;
            mH264Encoder = new H264Encoder(width, height, videoBitRate, mEglCtx);
            mH264Encoder.setSharedTexture(mOutsideTexture, mOutsideSurfaceTexture);
            mH264Encoder.setOnDrawListener(listener);
        }
        catch (IOException | IllegalStateException e)
        {
            e.printStackTrace();
            mH264Encoder = null;
        }
    }

    /**
     * Creates the encoder, registers the size and both tracks, then starts the muxer and both
     * encoders with one shared start time. The encoder listener draws the preview texture into a
     * width-by-height rectangle.
     */
    private void start(final int width, final int height, int videoBitRate)
    {
        prepareEncoder(width, height, videoBitRate, new H264Encoder.OnDrawListener()
        {
            @Override
            public void onGLDraw(ICanvasGL canvas, SurfaceTexture surfaceTexture,
                                 RawTexture mainTex, SurfaceTexture outsideSurfaceTexture, BasicTexture outsideTexture)
            {
                mainTex.setIsFlippedVertically(true);
                canvas.drawSurfaceTexture(outsideTexture, outsideSurfaceTexture, 0, 0, width, height);
            }
        });
        if (mH264Encoder == null)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onVideCodecError(mIsHardVideoCodec);
            }
            return;
        }
        // Microseconds taken from the monotonic nanosecond clock.
        mPresentTimeUs = System.nanoTime() / 1000;
        // Size and both tracks are registered before mMuxer.start() and before either encoder starts,
        // so frames are never tagged with track -1.
        mMuxer.setVideoResolution(mWidth, mHeight);
        mVideoFlvTrack = mMuxer.addTrack(mH264Encoder.getMediaFormat());
        mAudioFlvTrack = mMuxer.addTrack(mAudioEncoder.getMediaFormat());
        mMuxer.start();
        mH264Encoder.start();
        mAudioEncoder.start(mPresentTimeUs);
    }

    private void startPublishThread()
    {
        mVideoThread = new HandlerThread("outputVideoThread");
        mVideoThread.start();
        mHandler = new Handler(mVideoThread.getLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // Only message 0 does anything; it drains the encoder via write.
                if (msg.what == 0)
                {
                    write();
                }
            }
        };
    }

    private void stopPublishThread()
    {
        if (mVideoThread != null)
        {
            // Quitting discards any write messages still queued; mHandler is cleared afterwards.
            mVideoThread.quit();
            mHandler = null;
        }
    }

    /**
     * Switches the lens and restarts preview on the stored surface texture. Does nothing before
     * onSet has supplied one.
     */
    private void switchCamera()
    {
        if (mCamera == null || mSurfaceTexture == null)
        {
            return;

        }
        mCamera.switchCamera();
        final Configuration config = mContext.getResources().getConfiguration();
        mCamera.setConfiguration(config);
        mCamera.setPreview(mSurfaceTexture);
        mCamera.startPreview();
    }

    private void write()
    {
        // Runs on the publish thread. Drains the encoder's available output into the reused
        // 65536-byte mWriteBuffer and calls back once per read.
        MediaCodecInputStream.readAll(mH264Encoder.getMediaCodecInputStream(), mWriteBuffer, new MediaCodecInputStream.OnReadAllCallback()
        {
            @Override
            public void onReadOnce(byte[] yuv, int queueSize, MediaCodec.BufferInfo bufferInfo)
            {
                // A non-positive size is reported as a video codec error, and nothing is written.
                if (queueSize <= 0)
                {
                    if (mOnEZpublisherCallBack != null)
                    {
                        mOnEZpublisherCallBack.onVideCodecError(mIsHardVideoCodec);
                    }
                }
                else
                {

                    // Only the first queueSize bytes of the reused buffer belong to this read; for
                    // example, 1200 of 65536.
                    ByteBuffer bb = ByteBuffer.wrap(yuv, 0, queueSize);
                    mMuxer.writeSampleData(mVideoFlvTrack, bb, bufferInfo);
                }
            }
        });
    }

    /**
     * Only the connected event and the four exception events reach the app callback; the other
     * events are ignored.
     */
    RtmpHandler mRtmpHandler = new RtmpHandler(new RtmpHandler.RtmpListener()
    {
        @Override
        public void onRtmpConnecting(String msg)
        {
        }

        @Override
        public void onRtmpConnected(String msg)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onPublishSuccess();
            }
        }

        @Override
        public void onRtmpVideoStreaming()
        {
        }

        @Override
        public void onRtmpAudioStreaming()
        {
        }

        @Override
        public void onRtmpStopped()
        {
        }

        @Override
        public void onRtmpDisconnected()
        {
        }

        @Override
        public void onRtmpVideoFpsChanged(double fps)
        {
        }

        @Override
        public void onRtmpVideoBitrateChanged(double bitrate)
        {
        }

        @Override
        public void onRtmpAudioBitrateChanged(double bitrate)
        {
        }

        @Override
        public void onRtmpSocketException(SocketException e)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onPublishError(e);
            }
        }

        @Override
        public void onRtmpIOException(IOException e)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onPublishError(e);
            }
        }

        @Override
        public void onRtmpIllegalArgumentException(IllegalArgumentException e)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onPublishError(e);
            }
        }

        @Override
        public void onRtmpIllegalStateException(IllegalStateException e)
        {
            if (mOnEZpublisherCallBack != null)
            {
                mOnEZpublisherCallBack.onPublishError(e);
            }
        }
    });

    /**
     * Encoded AAC frames go straight to the muxer under the audio track index set in start.
     */
    AudioEncoder.OnAudioDataListener mAudioDataListener = new AudioEncoder.OnAudioDataListener()
    {
        @Override
        public void onEncodedAacFrame(ByteBuffer data, MediaCodec.BufferInfo bufferInfo)
        {
            mMuxer.writeSampleData(mAudioFlvTrack, data, bufferInfo);
        }
    };

    /**
     * True only after start has built and started the encoder. encodeAFrame checks this for every
     * camera frame.
     */
    public synchronized boolean isStart()
    {
        return mH264Encoder != null && mH264Encoder.isStart();
    }

    /**
     * Releases the camera first, then the encoders and muxer, then the publish thread.
     */
    public void release()
    {
        if (mCamera != null)
        {
            mCamera.release();
        }
        stopPublish();
        stopPublishThread();
    }

    // 开始发布
    public synchronized void startPublish()
    {
        // Preview height is passed as the encoder width, and preview width as its height. For
        // example, a 320x240 preview encodes 240 wide and 320 high.
        start(mPreviewHeight, mPreviewWidth, mBitrate);
    }

    // 结束发布(停止发布)
    public synchronized void stopPublish()
    {
        // Each part is null-checked, so this can run before startPublish or after a failed encoder
        // setup. H264Encoder.stop also ignores repeated calls.
        if (mH264Encoder != null)
        {
            mH264Encoder.stop();
        }
        if (mAudioEncoder != null)
        {
            mAudioEncoder.stop();
        }
        if (mMuxer != null)
        {
            mMuxer.stop();
        }
    }
}
