/*
 * Full-screen dialog that plays a video URL from a start position, with a close button in the
 * top-left corner. On show it starts a TextureView player. If that player reports
 * MEDIA_ERROR_UNKNOWN, the dialog switches for good to a WebView that loads a bundled HTML page
 * and starts the video through JavaScript. Completion or errors from either player bring up a
 * centred play button that restarts the current player. Dismissing the dialog releases both
 * players.
 */
package com.cymevio.claw.ui.live.video;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quararen.frame.display.ScreenInfo;
import com.quararen.util.ClickGuard;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.VideoPlayerBinding;
import com.cymevio.claw.ui.dialog.BaseDialog;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.widget.video.MultipartVideoView;
import com.cymevio.claw.widget.video.TextureVideoView;
import com.cymevio.claw.widget.video.m3u.M3UVideoView;

import io.reactivex.functions.Consumer;

public class VideoPlayerDialog extends BaseDialog<VideoPlayerBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private String videoUrl;
    /**
     * Both views are built once in onPostInit; the close button is added at once, the play button
     * only when needed.
     */
    private View playButton,closeButton;
    private SyWebView webPlayer;
    private TextureVideoView textureVideo;
    /**
     * Position in ms that the texture player seeks to after starting.
     */
    private int startPosition;
    /**
     * Becomes false after the first unknown texture error and stays false, so later shows go
     * straight to the web player.
     */
    private boolean useTexturePlayer=true;
    /**
     * Width-to-height ratio used to size the web player.
     */
    private float displayRatio=1.0f;

    public VideoPlayerDialog(FragmentActivity activity) {
        super(activity);
        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        // The dialog window fills the screen in both directions.
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }

    @Override
    protected void onPostInit() {
        binding.videoContainer.setFocusable(true);
        binding.videoContainer.setClickable(true);
        // Created here but only added to the container by showPlayButton.
        playButton=new View(getContext());
        playButton.setBackgroundResource(R.drawable.btn_video_play);
        closeButton=new View(getContext());
        // A 23 dp square placed 20 dp from the top and left edges.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(DensityUtil.dp2px(23f), DensityUtil.dp2px(23f));
        params.topMargin = DensityUtil.dp2px(20f);
        params.leftMargin = DensityUtil.dp2px(20f);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        closeButton.setBackgroundResource(R.drawable.btn_close_white);
        binding.videoContainer.addView(closeButton,params);
        // The click goes through ClickGuard, and any accepted click closes the dialog.
        ClickGuard.setOnClick(closeButton, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        // The base setup runs only after both buttons exist.
        super.onPostInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_player;
    }

    /**
     * @param videoUrl
     * @param startPosition 开始播放位置ms
     */
    public void setSource(String videoUrl,int startPosition) {
        this.videoUrl = videoUrl;
        // A negative start is clamped, e.g. -500 becomes 0.
        this.startPosition=startPosition<0?0:startPosition;
    }

    @Override
    protected void notifyShow() {
        // The player is chosen and started before the base show logic runs.
        switchPlayer();
        super.notifyShow();
    }

    private void switchPlayer() {
        if(!useTexturePlayer){
            //webView播放器
            //移除TextureView播放器
            if(textureVideo!=null&&textureVideo.getParent()!=null){
                ((ViewGroup)textureVideo.getParent()).removeView(textureVideo);
                // Dropped after removal, so getPlaybackPosition returns 0 while the web player is
                // in use.
                textureVideo=null;
            }
            if (webPlayer == null) {
                createWebPlayer();
            }
            // The page is reloaded on every call, and the video starts again from onPageFinished2.
            loadWebPlayer();
        }else{
            //TextureView播放器
            if(textureVideo==null){
                createTexturePlayer();
            }
            // Restarts from startPosition every time, including when the play button is pressed.
            startTexturePlayer();
        }
    }

    @Override
    protected void notifyDismiss() {
        // The players are released before the base dismiss; their views stay in the container and
        // are reused on the next show.
        releasePlayers();
        super.notifyDismiss();
    }

    private void createWebPlayer(){
        MultipartVideoView multipartVideoView=new MultipartVideoView(getContext());
        multipartVideoView.setDisplayRatio(displayRatio);
        // This view is only measured, never added. With the ratio set and the screen size as the
        // upper bound, its measured size becomes the web player's size.
        multipartVideoView.measure(View.MeasureSpec.makeMeasureSpec(ScreenInfo.screenWidth,View.MeasureSpec.AT_MOST),View.MeasureSpec.makeMeasureSpec(ScreenInfo.screenHeight,View.MeasureSpec.AT_MOST));
        int ww=multipartVideoView.getMeasuredWidth();
        int wh=multipartVideoView.getMeasuredHeight();
        webPlayer = new SyWebView(getContext());
        FrameLayout.LayoutParams param= new FrameLayout.LayoutParams(ww,wh);
        param.gravity= Gravity.CENTER;
        binding.videoContainer.addView(webPlayer,param);
        // Removes the interface named sylive and exposes this dialog as NativeVideoLayer, so the
        // page can call onError and onCompletion.
        webPlayer.removeJavascriptInterface("sylive");
        webPlayer.addJavascriptInterface(this, "NativeVideoLayer");
        webPlayer.setBackgroundColor(0xff000000);
        webPlayer.setWebViewLoadingListener(new SyWebView.WebViewLoadingListener() {
            @Override
            public void onPageStarted2(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished2(WebView view, String url,boolean isError) {
                if(!isError) {
                    // 转义后再拼入脚本,避免地址中的引号破坏脚本
                    String safeUrl=String.valueOf(videoUrl).replace("\\","\\\\").replace("'","\\'");
                    // For example, a URL containing it's becomes it\'s inside the quoted argument.
                    // Backslashes are handled first so the ones added for quotes are not doubled.
                    // A null URL becomes the text null.
                    webPlayer.loadUrl("javascript:startVideo('"+ safeUrl+"')");
                }else{
                    // A page load error is treated like a playback error and shows the play
                    // button.
                    onError();
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onTitleReceived(String title) {

            }
        });
    }

    private void loadWebPlayer() {
        hidePlayButton();
        // Playback starts only after this bundled page finishes loading.
        webPlayer.loadUrl("file:///android_asset/SimpleVideoView.html");
    }

    private void createTexturePlayer(){
        textureVideo = new M3UVideoView(getContext());
        textureVideo.setOnCompletionListener(this);
        textureVideo.setOnErrorListener(this);
        textureVideo.setScaleType(TextureVideoView.ScaleType.NONE);
        textureVideo.initPlayer();
        // The texture player fills the whole container.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity= Gravity.CENTER;
        binding.videoContainer.addView(textureVideo,params);
    }

    private void startTexturePlayer(){
        hidePlayButton();
        textureVideo.setVisibility(View.VISIBLE);
        // The order is reset, set source, start, then seek to startPosition.
        textureVideo.resetPlayer();
        textureVideo.setDataSource(videoUrl);
        textureVideo.startPlayback();
        textureVideo.seekToPosition(startPosition);
    }



    private void showPlayButton() {
        // The parent check keeps the button from being added twice when several errors or
        // completions arrive.
        if(playButton.getParent()==null){
            FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(DensityUtil.dp2px(135.5f), DensityUtil.dp2px(136f));
            params.gravity= Gravity.CENTER;
            binding.videoContainer.addView(playButton,params);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarts whichever player is currently selected.
                    switchPlayer();
                }
            });
        }
    }

    private void hidePlayButton() {
        if(playButton.getParent()!=null){
            ((ViewGroup) playButton.getParent()).removeView(playButton);
        }
    }

    /**
     * 视频宽高比
     * @param displayRatio
     */
    public void setDisplayRatio(float displayRatio) {
        this.displayRatio = displayRatio;
    }

    public void releasePlayers(){
        if(webPlayer!=null){
            webPlayer.close();
        }
        if(textureVideo!=null){
            textureVideo.releasePlayer();
        }
    }

    public int getPlaybackPosition(){
        int pos=0;
        if(textureVideo!=null){
            pos=textureVideo.getCurrentPosition();
        }
//      TODO pos WebView 未实现
        return pos;
    }

    @JavascriptInterface
    public void onError() {
        // JavaScript interface calls arrive off the main thread, so the view change is posted to
        // the main thread.
        AsyncUtils.runOnMainThread(this::showPlayButton);
    }

    @JavascriptInterface
    public void onCompletion() {
        AsyncUtils.runOnMainThread(this::showPlayButton);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        showPlayButton();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        boolean hasHandled=true;
        // A system error with extra 0 is ignored and reported as handled, without showing
        // anything.
        if(what!=MediaPlayer.MEDIA_ERROR_SYSTEM||extra!=0){
            if(what==MediaPlayer.MEDIA_ERROR_UNKNOWN&&useTexturePlayer){
                // 切换到 WebView 播放器
                useTexturePlayer=false;
                switchPlayer();
            }else{
                showPlayButton();
                // Any other error shows the play button and tells the player the error was not
                // handled.
                hasHandled=false;
            }
        }
        return hasHandled;
    }
}
