package com.cymevio.claw.ui.live.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.video.TextureVideoView;

/**
 * Plays the doll's music video in a dialog over the room; the room's own music waits until it is
 * closed.
 */
public class MusicDialog {

    private final Activity activity;
    private final Dialog dialog;
    private final TextureVideoView videoView;
    private float videoRatio;

    public MusicDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.ResultDialogStyle);
        videoView = new TextureVideoView(activity);
        dialog.setContentView(videoView);
        dialog.setOnDismissListener(d -> videoView.stop());
    }

    public void setDismissListener(final DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(d -> {
            videoView.stop();
            listener.onDismiss(d);
        });
    }

    /** Height over width of the video; the dialog is as wide as the screen and this much high. */
    public void setVideoRatio(float ratio) {
        videoRatio = ratio;
    }

    public void setVideo(String url, int position) {
        videoView.reset();
        videoView.setDataSource(url);
        videoView.start();
    }

    public void showDialog() {
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        if (videoRatio > 0 && dialog.getWindow() != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(width, (int) (width * videoRatio));
        } else if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void release() {
        dialog.dismiss();
        videoView.release();
    }
}
