/*
 * Heart-style image toggle for a wawa item's favourite state. A click disables the view and sends
 * a follow or cancel-follow request for the stored id; on success it applies the new state with a
 * scale pop and posts a ShowFavorTabEvent, and onFinish enables the view again. setWawaId and
 * setShakeStrong should be set before the first click.
 */
package com.gallania.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.cymevio.base.event.EventBusTop;

import rx.Subscription;

public class FavorView extends AppCompatImageView {
    private int mWawaId;
    private boolean mIsFavor;
    private boolean mIsShakeStrong;

    public FavorView(Context context) {
        super(context);

        init();
    }

    public FavorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FavorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeFavor();
            }
        });
    }

    public void setWawaId(int wawaId) {
        mWawaId = wawaId;
    }

    public void setShakeStrong(boolean shakeStrong) {
        mIsShakeStrong = shakeStrong;
    }

    public void setFavor(boolean isFavor) {
        mIsFavor = isFavor;
        // setSelected runs its own pop, and this method then starts another on the same animator;
        // both scale to 1.5 when strong, otherwise 1.2, then back to 1.
        setSelected(isFavor);
        animate().scaleX(mIsShakeStrong ? 1.5f : 1.2f).scaleY(mIsShakeStrong ? 1.5f : 1.2f).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).start();
            }
        }).start();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        animate().scaleX(mIsShakeStrong ? 1.5f : 1.2f).scaleY(mIsShakeStrong ? 1.5f : 1.2f).withEndAction(new Runnable() {
            @Override
            public void run() {
                animate().scaleX(1f).scaleY(1f).start();
            }
        }).start();
    }

    private void changeFavor() {
        // Disabling blocks further taps, so only one request is in flight until onFinish
        // re-enables the view.
        setEnabled(false);
        // The target state is the opposite of the current one; mIsFavor only changes after the
        // server succeeds.
        final boolean isFavor = !isFavor();
        favorDoll(isFavor, mWawaId, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void obj) {
                setFavor(isFavor);

                ShowFavorTabEvent event = new ShowFavorTabEvent();
                // isDelete is true when the item was just unfollowed, so listeners can drop it
                // from the favourites tab.
                event.isDelete = !isFavor;
                event.wawaId = mWawaId;
                EventBusTop.getDefault().post(event);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                setEnabled(true);
            }
        });
    }


    public static class ShowFavorTabEvent {
        public boolean isDelete = false;
        public int wawaId;
    }

    /**
     * 设置娃娃收藏状态
     */
    private Subscription favorDoll(boolean addFavor, int wawaId, final HttpCallback<Void> callback) {
        RequestParams params = new RequestParams();
        params.put("wawaId", wawaId);


        // Adding and removing use different endpoints with the same wawaId parameter.
        String url = addFavor ? "/user/focus/focus" : "/user/focus/cancelfocus";
        return HttpClient.request(url, params, callback);
    }


    public boolean isFavor() {
        return mIsFavor;
    }
}
