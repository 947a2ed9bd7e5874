/*
 * Wraps one MediaPlayer for looping playback from an app asset or a file. Both source helpers end
 * in setDataSource, which resets the player, loads the descriptor and prepares it asynchronously,
 * starting playback once preparation completes. start, pause and release skip a null player. After
 * release, the next setDataSource builds a new player.
 */
package com.cymevio.claw.ui.live.video;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerHelper {

    private MediaPlayer mMediaPlayer = null;

    public MediaPlayerHelper(MediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    public MediaPlayerHelper() {
        this(new MediaPlayer());
    }

    public void setAssetDataSource(AssetManager assetManager, String fileName){
        // Any failure to open the asset or set the source is swallowed, so a missing asset simply
        // gives no playback.
        AssetFileDescriptor fd = null;
        try{
            fd = assetManager.openFd(fileName);
            // The offset and length select the asset's slice inside the packaged file. The
            // descriptor is closed in finally once setDataSource returns, which the player allows.
            setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch(Exception ignored) {
        } finally {
            if (null != fd) {
                try {
                    fd.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void setFileDataSource(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Plays the whole file, from offset 0 for file.length() bytes.
            setDataSource(fis.getFD(), 0, file.length());
        } catch (Exception e) {
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Synchronized with start, pause and release, so none of them can use the player while it is
     * being reset or replaced here.
     */
    public synchronized void setDataSource(FileDescriptor fd, long offset, long length) throws IOException {
        if (mMediaPlayer == null) {
            // A released helper gets a fresh player here.
            mMediaPlayer = new MediaPlayer();
        }
        try {
            // stop throws IllegalStateException when the player was never prepared, for example on
            // first use, so the error is ignored and reset follows either way.
            mMediaPlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        // reset returns the player to the idle state, which setDataSource requires.
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(fd, offset, length);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only after asynchronous preparation has completed.
                mp.start();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        // With looping on, reaching the end does not stop playback.
        mMediaPlayer.setLooping(true);
        mMediaPlayer.prepareAsync();
    }

    public boolean isPlaying() {
        boolean isPlaying = false;
        if (mMediaPlayer != null) {
            isPlaying = mMediaPlayer.isPlaying();
        }
        return isPlaying;
    }

    public synchronized void start() {
        if (mMediaPlayer != null) {
            if (!mMediaPlayer.isPlaying()) {
                mMediaPlayer.start();
            }
        }
    }

    public synchronized void pause() {
        if (mMediaPlayer != null) {
            // A looping player is paused even when it is not currently playing.
            if (mMediaPlayer.isPlaying() || mMediaPlayer.isLooping()) {
                mMediaPlayer.pause();
            }
        }
    }

    public synchronized void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying() || mMediaPlayer.isLooping()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            // Cleared so isPlaying returns false and later calls skip the released player.
            mMediaPlayer = null;
        }
    }
}
