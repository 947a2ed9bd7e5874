/*
 * A strip that shows recommended rooms in a horizontal list and hides itself when there is nothing
 * to show. Construction inflates the layout and attaches a RecommendPresenter; setWithId starts a
 * load, and the presenter answers through showRooms or hide. Tapping a room sends an analytics
 * event, tells the hosting LiveActivity to exit its room and, 600 ms later, finishes that activity
 * and starts a LiveActivity for the chosen room. A repeated tap replaces the pending switch, and
 * detaching cancels it and detaches the presenter.
 */
package com.cymevio.claw.widget.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quararen.base.ActivityHandler;
import com.quararen.frame.mvp.MvpPresenter;
import com.gallania.base.mta.event.EventRecommendRoom;
import com.cymevio.claw.databinding.RecommendDollTopBinding;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.widget.LinearLayoutManagerWraper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommendDollView extends FrameLayout implements RecommendContract.RecommendView {


    private RecommendDollTopBinding binding;

    private RecommendPresenter presenter;

    private RoomAdapter adapter;

    /**
     * One event object is reused for every tap; setWithId fills the current id and each tap fills
     * the chosen room's fields.
     */
    private EventRecommendRoom recommendEvent = new EventRecommendRoom();

    /**
     * The delayed room switch that is still waiting, kept so a later tap or detach can cancel it.
     */
    private ExitRunnable pendingExit;

    public RecommendDollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecommendDollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendDollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = RecommendDollTopBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new RecommendPresenter();
        presenter.attach(this);
        initList();
    }

    private void initList() {
        LinearLayoutManagerWraper layoutManager = new LinearLayoutManagerWraper(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.rlvRecommend.setLayoutManager(layoutManager);
        binding.rlvRecommend.setHasFixedSize(true);
        adapter = new RoomAdapter(new ArrayList<Room>());
        binding.rlvRecommend.setAdapter(adapter);
        binding.rlvRecommend.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter is named explicitly because the callback parameter has the
                // same name.
                Room data = RecommendDollView.this.adapter.getItem(position);
                if (data != null) {
                    recommendEvent.setRoomId(data.id + "")
                            .setWawaName(data.wawa.name)
                            .setWawaId(data.wawa.id + "")
                            .sendEvent();
                    exitToRoom(getContext(), data);
                }
            }
        });
    }

    private void exitToRoom(Context context, Room room) {
        // Taps do nothing unless the view lives inside a LiveActivity.
        if (context instanceof LiveActivity) {
            ((LiveActivity) context).exitRoom();
            // Cancelling the earlier runnable means only the last tap within 600 ms opens a room.
            if (pendingExit != null) {
                AsyncUtils.removeCallbacks(pendingExit);
            }
            pendingExit = new ExitRunnable(context, room);
            AsyncUtils.postDelayed(pendingExit, 600L);
        }
    }

    public void setWithId(int tabId) {
        // The tab id is stored as the event's current room id.
        recommendEvent.setCurrentRoomId(tabId + "");
        if (presenter != null) {
            presenter.loadRecommend(tabId);
        }
    }

    @Override
    public void showRooms(List<Room> rooms, long serverTime) {
        // An empty list hides the whole strip instead of showing an empty list.
        if (rooms.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            if (adapter != null) {
                // The server time is set before the new data so it is already in place when the
                // items bind.
                adapter.setServerTime(serverTime);
                adapter.setNewData(rooms);
            }
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public ActivityHandler getActivityHandler() {
        // The view's context must implement ActivityHandler, otherwise this throws.
        if (!(getContext() instanceof ActivityHandler)) {
            throw new IllegalArgumentException("you must implement IActivityHandler");
        } else {
            return (ActivityHandler) getContext();
        }
    }

    @Override
    public MvpPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending switch stops it from finishing or starting an activity after the
        // view is gone.
        if (pendingExit != null) {
            AsyncUtils.removeCallbacks(pendingExit);
        }
        if (presenter != null) presenter.detach();
        super.onDetachedFromWindow();

    }

    private class ExitRunnable implements Runnable {
        private Room room;
        /**
         * Held weakly so the delayed post does not keep the activity reachable; if it has been
         * collected, run does nothing.
         */
        private WeakReference<Context> contextRef;

        ExitRunnable(@NonNull Context context, Room room) {
            this.room = room;
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void run() {
            Context context = contextRef.get();
            if (context != null && context instanceof LiveActivity) {
                ((LiveActivity) context).finish();
                ((LiveActivity) context).overridePendingTransition(0, android.R.anim.fade_out);
                LiveActivity.start(context, room);
            }
        }
    }
}
