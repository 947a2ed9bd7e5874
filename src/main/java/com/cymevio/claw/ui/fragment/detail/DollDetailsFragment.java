/*
 * Shows a doll's details as a scrolling list: a header with badge, favourite control and an
 * optional video, followed by the doll's detail pictures. Arguments choose whether a top bar is
 * shown and whether the list fades its edges, which in turn set how long setViewData waits before
 * asking the presenter to load. Results arrive in showDoll, which creates the header once and
 * refreshes it and the pictures on every call. The video header autoplays briefly, extracts a
 * thumbnail frame on an io thread and can hand off to a music dialog. onDestroy cancels the
 * pending load and the thumbnail job and releases the player and dialog.
 */
package com.cymevio.claw.ui.fragment.detail;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braberex.nexus.eventstream.Event;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.ClickGuard;
import com.quararen.util.MainHandler;
import com.quararen.util.ScreenUtils;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DollDetailTopBinding;
import com.cymevio.claw.databinding.FragmentDollDetailBinding;
import com.cymevio.claw.databinding.ItemDollIconBinding;
import com.cymevio.claw.models.doll.DollBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.live.ImagePagerActivity;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.video.MusicDialog;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.video.TextureVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class DollDetailsFragment extends BaseMvpFragment<DollDetailPresenter, FragmentDollDetailBinding> implements DollDetailContract.DollViewContract {

    /**
     * Wait in milliseconds before the first load; initView drops it to 0 outside the default mode.
     */
    private static final int DEFAULT_DELAY_MS = 1500;

    private boolean showTopDetail = false;

    private boolean showFadeEdge = true;

    /**
     * Id loaded by loadRunnable, read from "uid"; -1 when the key is absent.
     */
    private int dollId;

    private long refreshDelay = DEFAULT_DELAY_MS;

    /**
     * Header binding, inflated by the first non-null showDoll and null until then, which is why
     * pauseVideoTask and onDestroy test it.
     */
    private DollDetailTopBinding topDetailBinding;

    /**
     * Created in initView and attached to the list in setViewData.
     */
    private DollIconAdapter iconAdapter;

    /**
     * Thumbnail extraction job; disposed before a new one starts and in onDestroy.
     */
    private Disposable videoSubscription;
    /**
     * Created on the first music tap and reused afterwards.
     */
    private MusicDialog musicDialog;

    /**
     * Default mode: no top bar and fade edge on, the same as newInstanceWithOptions(dollId, false,
     * true).
     */
    public static DollDetailsFragment newInstance(int dollId) {
        Bundle args = new Bundle();
        args.putInt("uid", dollId);
        args.putBoolean("show_top_doll_detail", false);
        args.putBoolean("show_fade_edge", true);
        DollDetailsFragment fragment = new DollDetailsFragment();
        fragment.setArgumentsData(args);
        return fragment;
    }

    /**
     * Builds the fragment with fade edge off and shows it at the bottom in a dimmed dialog;
     * returns the shown instance.
     */
    public static DollDetailsFragment showAsDialog(FragmentManager manager, int dollId, boolean showTopDetail) {
        DollDetailsFragment fragment = newInstanceWithOptions(dollId, showTopDetail, false);

        new CommonDialogFragment.DialogFragmentBuilder()
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.BottomViewWhiteWithDim)
                .build()
                .show(manager, fragment);
        return fragment;
    }

    /**
     * General factory; newInstance and newInstanceWithFadeEdge fix some of these options.
     */
    public static DollDetailsFragment newInstanceWithOptions(int dollId, boolean showTopDetail, boolean showFadeEdge) {
        Bundle args = new Bundle();
        args.putInt("uid", dollId);
        args.putBoolean("show_top_doll_detail", showTopDetail);
        args.putBoolean("show_fade_edge", showFadeEdge);
        DollDetailsFragment fragment = new DollDetailsFragment();
        fragment.setArgumentsData(args);
        return fragment;
    }

    public static DollDetailsFragment newInstanceWithFadeEdge(int dollId, boolean showFadeEdge) {
        Bundle args = new Bundle();
        args.putInt("uid", dollId);
        args.putBoolean("show_top_doll_detail", false);
        args.putBoolean("show_fade_edge", showFadeEdge);
        DollDetailsFragment fragment = new DollDetailsFragment();
        fragment.setArgumentsData(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the same three keys the factories write; the defaults -1, false and true match
        // newInstance.
        dollId = savedInstanceState.getInt("uid", -1);
        showTopDetail = savedInstanceState.getBoolean("show_top_doll_detail", false);
        showFadeEdge = savedInstanceState.getBoolean("show_fade_edge", true);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_doll_detail;
    }

    @Override
    protected void initView(View root) {


        setFadingEdge(showFadeEdge);
        mBinding.layoutTop.setVisibility(showTopDetail ? View.VISIBLE : View.GONE);
        // With the top bar the list is fixed at 75% of the screen, e.g. 1440 px on a 1920 px
        // screen.
        if (showTopDetail) {
            adjustListHeight();
        }

        // Only the default mode, fade edge on and no top bar, keeps the 1500 ms delay; any other
        // loads at once.
        if (!showFadeEdge || showTopDetail) {
            refreshDelay = 0;
        }

        //点击遮罩关闭
        ClickGuard.setOnClick(mBinding.viewMask, (v) ->
                CommonDialogFragment.dismissDialog(this));

        //详细图片
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        iconAdapter = new DollIconAdapter(new ArrayList<>());
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 启动浏览大图页面
                List images = adapter.getData();
                try {
                    DollIconAdapter icons = (DollIconAdapter) adapter;
                    ImagePagerActivity.start((AppCompatActivity) getActivity(), icons.getIconViews(), images, position, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    startActivity(ImagePagerActivity.newIntent(getActivityContext(), images, position));
                }
            }
        });

        //当在直播状态下, 切换直播 & 抓取
        if (getActivity() instanceof BaseLiveActivity) {
            mBinding.btnSwitch.setVisibility(View.VISIBLE);
            mBinding.btnSwitch.setOnClickListener((v) -> {
                if (getActivity() instanceof BaseLiveActivity) {
                    ((BaseLiveActivity) getActivity()).switchToTop();

                }
            });
        }





    }

    private void adjustListHeight() {
        ViewGroup.LayoutParams lp = mBinding.recyclerView.getLayoutParams();
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.75);
        mBinding.recyclerView.setLayoutParams(lp);
    }

    private void setFadingEdge(boolean show) {
        // Guarded because the binding may not exist yet when this is called.
        if (mBinding != null) {
            mBinding.recyclerView.setVerticalFadingEdgeEnabled(show);
        }
    }

    /**
     * Loads the given id, not dollId; does nothing while the presenter is null.
     */
    public void loadDoll(int id) {
        if (presenter != null) {
            presenter.loadDollDetail(id);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(iconAdapter);
        // Removing first leaves at most one pending load even if setViewData runs again.
        AsyncUtils.removeCallbacks(loadRunnable);
        AsyncUtils.postDelayed(loadRunnable, refreshDelay);
    }

    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Always loads dollId from the arguments.
            presenter.loadDollDetail(dollId);
        }
    };


    @Override
    public void showDoll(DollBean doll) {
        // A null result is ignored, leaving the current header and pictures.
        if (doll != null) {
            // The header is inflated only once and then reused; the list scrolls to the top so it
            // is visible.
            if (topDetailBinding == null) {
                topDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_top_doll_detail, null, false);
                if (iconAdapter != null) {
                    iconAdapter.setHeaderView(topDetailBinding.getRoot());
                    iconAdapter.setHeaderViewAsFlow(false);
                }
                mBinding.recyclerView.scrollToPosition(0);
            }

            showDollBadge(doll);
            topDetailBinding.setDoll(doll);
            topDetailBinding.favorView.setWawaId(doll.id);
            topDetailBinding.favorView.setFavor(doll.isFavor());

            mBinding.executePendingBindings();


            // An empty picture list keeps the pictures already shown.
            if (doll.getDetailPics().size() > 0) {
                iconAdapter.setNewData(doll.getDetailPics());
            }

            showVideo(doll.video);
        }
    }

    /**
     * Pauses the video. showVideo posts it 200 ms after start(), so auto-play stops almost at
     * once.
     */
    private Runnable pauseVideoTask = new Runnable() {
        @Override
        public void run() {
            if (topDetailBinding != null) {
                topDetailBinding.videoView.pause();
            }
        }
    };

    private void showVideo(final String video) {
        // A null or empty URL hides the video area. Otherwise play hides the thumbnail and shows
        // the music button, completion restores thumbnail and play icon, and the music button
        // pauses and opens the dialog.
        if (TextUtils.isEmpty(video)) {
            topDetailBinding.videoLayout.setVisibility(View.GONE);
        } else {
            // video view
            topDetailBinding.videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
            topDetailBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    topDetailBinding.ivThumbnail.setVisibility(View.VISIBLE);
                    topDetailBinding.ivPlay.setVisibility(View.VISIBLE);
                    topDetailBinding.btnMusic.setVisibility(View.GONE);
                }
            });
            topDetailBinding.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    topDetailBinding.ivThumbnail.setVisibility(View.GONE);
                    topDetailBinding.ivPlay.setVisibility(View.GONE);
                    topDetailBinding.btnMusic.setVisibility(View.VISIBLE);

                    topDetailBinding.videoView.start();
                }
            });
            topDetailBinding.btnMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    topDetailBinding.videoView.pause();
                    topDetailBinding.ivPlay.setVisibility(View.VISIBLE);

                    playMusic(video);
                }
            });
            // Stopping and resetting before setDataSource lets a later showDoll reuse the same
            // view for a new URL.
            topDetailBinding.videoView.stop();
            topDetailBinding.videoView.reset();
            topDetailBinding.videoView.setDataSource(video);
            topDetailBinding.videoView.start();
            MainHandler.postDelayed(pauseVideoTask, 200);

            //get thumbnail
            topDetailBinding.videoLayout.setVisibility(View.VISIBLE);
            // Cancels any earlier extraction so an older, slower job cannot overwrite the newer
            // thumbnail.
            cancelVideoSubscription();
            videoSubscription = Observable.just(video).map(new Function<String, Bitmap>() {
                @Override
                public Bitmap apply(String s) throws Exception {
                    // The retriever is released in finally even on failure; any failure is
                    // rethrown as NullPointerException carrying the URL, which reaches the error
                    // consumer below that only prints it.
                    try {
                        FFmpegMediaMetadataRetriever fmmr = new FFmpegMediaMetadataRetriever();
                        try {
                            fmmr.setDataSource(video, new HashMap<>(0));
                            return fmmr.getFrameAtTime();
                        } finally {
                            fmmr.release();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        throw new NullPointerException("can't parse video " + video);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onThumbnail((Bitmap) o);
                        }

                        public void onThumbnail(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                topDetailBinding.ivThumbnail.setImageBitmap(bitmap);
                            }
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onError((Throwable) o);
                        }

                        public void onError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

        }
    }

    private void cancelVideoSubscription() {
        // The field is cleared only when a live job was disposed.
        if (videoSubscription != null && !videoSubscription.isDisposed()) {
            videoSubscription.dispose();
            videoSubscription = null;
        }
    }

    private void playMusic(String video) {
        // The dialog is set up only once. Its video ratio is set on each tap once the video size
        // is known.
        if (musicDialog == null) {
            musicDialog = new MusicDialog(getActivity());            musicDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    pushEvent(new Event<Object>("live", "open_music"));
                }
            });
        }
        // Skipped until the size is known, which avoids dividing by zero; 720 wide by 1280 high
        // gives about 1.78.
        if (topDetailBinding.videoView.getVideoWidth() > 0) {
            musicDialog.setVideoRatio((float) topDetailBinding.videoView.getVideoHeight() / topDetailBinding.videoView.getVideoWidth());
        }

        // Posts stop_music before showing; dismissing the dialog posts open_music.
        pushEvent(new Event<Object>("live", "stop_music"));
        musicDialog.setVideo(video, 0);
        musicDialog.showDialog();
    }

    private void showDollBadge(DollBean doll) {
        // A resource of -1 means the doll has no badge, so the badge is hidden.
        if (doll.getRes() != -1) {
            topDetailBinding.ivBadge.setImageResource(doll.getRes());
            topDetailBinding.ivBadge.setVisibility(View.VISIBLE);
        } else {
            topDetailBinding.ivBadge.setVisibility(View.GONE);
        }
    }

    private void showWawaSizeDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.style.ResultDialogStyle);
        // Touching outside, the content or the close icon all dismiss the size dialog.
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setContentLayout(R.layout.item_wawa_size);
        View dialogView = confirmDialog.getContentView();
        dialogView.setOnClickListener((v) -> confirmDialog.dismiss());
        dialogView.findViewById(R.id.img_close).setOnClickListener((v) -> confirmDialog.dismiss());
        confirmDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops background work first, then releases the player and the music dialog.
        cancelVideoSubscription();

        if (loadRunnable != null) {
            AsyncUtils.removeCallbacks(loadRunnable);
        }
        if (topDetailBinding != null) {
            topDetailBinding.videoView.stop();
            topDetailBinding.videoView.release();
        }

        if (musicDialog != null) {
            musicDialog.release();
        }

    }

    /**
     * iconViews holds one slot per image, in data order. A slot is filled when its row binds,
     * and rows not yet bound stay null.
     */
    class DollIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private List<View> iconViews = new ArrayList<View>();
        /**
         * Offset for the header row: adapter position 1 maps to slot 0.
         */
        public int headerCount = 1;

        public DollIconAdapter(@Nullable List<String> data) {
            super(R.layout.item_doll_icon, data);
            updateIconViews(data);
        }

        private void updateIconViews(List<String> data) {
            // Null data leaves the slots unchanged; otherwise one null slot per image.
            if (data != null) {
                iconViews.clear();
                for (String s : data) {
                    iconViews.add(null);
                }
            }
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            // Resizing the slots here keeps their count equal to the new data size.
            super.setNewData(data);
            updateIconViews(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            bindIcon((IconViewHolder) helper, item);
        }

        protected void bindIcon(IconViewHolder helper, String item) {
            helper.loadImage(item);

            // With one header, the row at adapter position 3 fills slot 2; positions outside the
            // slots are ignored.
            int index = helper.getAdapterPosition() - headerCount;
            if (index >= 0 && index < iconViews.size()) {
                iconViews.set(index, helper.binding.ivIcon);
            }
        }

        @Override
        protected IconViewHolder createBaseViewHolder(View view) {
            return new IconViewHolder(view);
        }

        public List<View> getIconViews() {
            return iconViews;
        }

        class IconViewHolder extends BaseViewHolder {

            ItemDollIconBinding binding;

            public IconViewHolder(View view) {
                super(view);
                // binding stays null if binding fails, and loadImage then has no target.
                try {
                    binding = DataBindingUtil.bind(view);
                } catch (Exception e) {

                }
            }


            private void loadImage(String url) {
                // Loads the resolved URL with animation off, showing a 10% size thumbnail first.
                Glide.with(mContext)
                        .load(UrlUtils.resolveImageUrl(url))
                        .apply(new RequestOptions().dontAnimate())
                        .thumbnail(0.1f)
                        .into(binding.ivIcon);
            }

        }

    }

}
