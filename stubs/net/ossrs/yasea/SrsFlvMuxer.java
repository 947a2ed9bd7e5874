// Stand-in for the yasea RTMP publisher (a streaming device, not served): muxes encoded frames for an RTMP server. No server is reached:
// start reports the connection made, and frames are dropped.
package net.ossrs.yasea;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.github.faucamp.simplertmp.RtmpHandler;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class SrsFlvMuxer {
    private final String rtmpUrl;
    private final RtmpHandler handler;
    private final AtomicInteger videoFrameCacheNumber = new AtomicInteger(0);
    private int trackCount;

    public SrsFlvMuxer(String rtmpUrl, RtmpHandler handler) {
        this.rtmpUrl = rtmpUrl;
        this.handler = handler;
    }

    /** Video frames waiting to be sent. */
    public AtomicInteger getVideoFrameCacheNumber() {
        return videoFrameCacheNumber;
    }

    public void setVideoResolution(int width, int height) {
    }

    public int addTrack(MediaFormat format) {
        return trackCount++;
    }

    public void start() {
        handler.notifyRtmpConnected(rtmpUrl);
    }

    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
    }

    public void stop() {
        handler.notifyRtmpStopped();
    }
}
