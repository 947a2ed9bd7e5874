/*
 * Shows the live room's total viewer count as text, such as "12人围观", in a frame that inflates its
 * binding during construction. A ViewerCountPresenter is created, attached and started at once. It
 * is attached again when the view joins a window and detached when the view leaves one. While
 * attached, a room-manager listener passes each viewer-list change into showViewerCount, so the
 * text follows the latest total.
 */
package com.cymevio.claw.ui.live.viewer;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwListData;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.game.ViewerChangerListener;
import com.prinonix.lib.sdk.room.WwRoomManager;
import com.quararen.base.ActivityHandler;
import com.cymevio.claw.widget.tv.TvFocusHelper;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.databinding.TopViewerBinding;

/**
 * 用于显示直播间顶部围观人数.
 */
public class TopViewerView extends FrameLayout implements ViewerCountContract.ViewerCountView {
    private TopViewerBinding binding;

    private ViewerCountPresenter presenter;

    /**
     * While true, incoming totals are ignored and the last text stays on screen.
     */
    private boolean countHidden = false;

    public TopViewerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopViewerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors run this, so the binding and presenter exist before any attach
     * callback uses them.
     */
    private void initView(Context context) {
        binding = TopViewerBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new ViewerCountPresenter();
        presenter.attach(this);
        presenter.start();
    }

    @Override
    public void showViewerCount(int total) {
        if (!countHidden) {
            // For example, a total of 12 is formatted as "12人围观".
            binding.tvViewerCount.setText(String.format("%d人围观", total));
        }
    }

    @Override
    public void bindActivity(TvFocusHelper focusHelper) {

    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The view's context must implement ActivityHandler. Any other context makes this throw
        // IllegalArgumentException.
        if (getContext() instanceof ActivityHandler) {
            return (ActivityHandler) getContext();
        }
        throw new IllegalArgumentException("you must implement IActivityHandler");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attach(this);
        // Paired with the unregistering call in onDetachedFromWindow, so viewer changes reach this
        // view only while it is in a window.
        WawaClient.getManager(WwRoomManager.class).regist(viewerListener, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        WawaClient.getManager(WwRoomManager.class).regist(viewerListener, false);
        presenter.detach();
        EventBusTop.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private ViewerChangerListener viewerListener = new ViewerChangerListener() {
        @Override
        public void onViewerChange(WwListData<WwUser> viewerList, int viewerFlag) {
            // Only the page's total is used; the individual users in the list are not read here.
            showViewerCount(viewerList.getTotal());
        }

        @Override
        public void onError(int error, Throwable t) {

        }
    };
}
