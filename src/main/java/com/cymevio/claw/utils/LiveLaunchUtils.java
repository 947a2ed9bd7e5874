/*
 * Routes the user into a live room. A room is fetched by id or by quick start, then enterRoom
 * posts an EmptyNotice and launches the hero, pinball or normal live activity by room type.
 * switchRoomById also exits and finishes the current activity before launching. exitLiveRoom
 * performs the exit only for BaseLiveActivity contexts. Request failures are reported as toasts.
 */
package com.cymevio.claw.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.frame.activity.ActivityManager;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.data.EmptyNotice;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.live.pinball.PinballGameActivity;

public class LiveLaunchUtils {
    private static final String TAG = "LiveLunchUtils";

    /**
     * On success the fetched room goes to enterRoom; on failure the server message is toasted and
     * nothing is launched.
     */
    public static void enterRoomById(@NonNull Context context, int roomId){
        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                onRoomInfo(room);
            }

            // This is a plain helper inside the anonymous callback, not an override; onSuccess
            // forwards to it.
            public void onRoomInfo(Room room){
                enterRoom(context, room);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (!finishInfo.isSuccess()){
                    ToastUtil.showToast(context, finishInfo.getMessage());
                }
            }
        });
    }

    public static void enterRoom(@NonNull Context context, Room room){
        EventBusTop.getDefault().post(new EmptyNotice());
        //房间类型：英雄模式，弹珠模式，普通房间
        if (room.isHeroRoom()){
            HeroLiveActivity.launch(context, room);
        }else if (room.isPinBallRoom()){
            PinballGameActivity.launch(context, room);
        } else {
            LiveActivity.start(context, room);
        }
    }

    // 此方法在context全程为activity时有效
    public static void switchRoomById(@NonNull Context context, int roomId) {

        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                onRoomInfo(room);
            }

            public void onRoomInfo(Room room) {
                // With a non-Activity context the fetched room is dropped and nothing happens.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    // The current activity is unregistered, its room is exited and the activity is
                    // finished before the new room is launched with it as context.
                    ActivityManager.getInstance().removeActivity(activity);

                    exitLiveRoom(activity);
                    activity.finish();
                    // The next screen gets no enter animation; the closing one fades out.
                    activity.overridePendingTransition(0, android.R.anim.fade_out);

                    enterRoom(activity, room);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (!finishInfo.isSuccess()) {
                    ToastUtil.showToast(context, finishInfo.getMessage());
                }
            }
        });
    }

    /**
     * Returns false, with nothing exited, when context is no BaseLiveActivity (the hide room's
     * HideLiveActivity is one).
     */
    public static boolean exitLiveRoom(Context context) {
        // Defaults to true; only the non-BaseLiveActivity branch clears it.
        boolean isExited = true;
        if (context instanceof BaseLiveActivity) {
            ((BaseLiveActivity) context).exitRoom();
            Log.i(TAG, "BaseLiveActivity exit");
        } else {
            isExited = false;
            Log.i(TAG, "context exit");
        }
        return isExited;
    }

    public static void joinRandomRoom(Context context) {
        GameApi.quickStartRoom(new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                onRoomInfo(room);
            }
            public void onRoomInfo(Room room){
                enterRoom(context, room);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (!finishInfo.isSuccess()){
                    // Failure code 1 shows the fixed busy string instead of the server's message.
                    if(finishInfo.getCode() == 1){
                        ToastUtil.show(context, R.string.busy_tips);
                    }else{
                        ToastUtil.show(context, finishInfo.getMessage());
                    }
                }
            }
        });
    }
}
