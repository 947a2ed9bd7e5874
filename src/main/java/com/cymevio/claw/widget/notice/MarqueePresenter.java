/*
 * Supports the marquee banner: turns a grant notify into display text, picks the background and
 * text gradient for a level, and loads a room when the banner is pressed. fetchRoom is
 * asynchronous. A loaded room goes to the attached view's openRoom, and a failed request shows a
 * toast through the view's activity.
 */
package com.cymevio.claw.widget.notice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.R;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.proto.gateway.Msg;

public class MarqueePresenter extends BaseMvpPresenter<MarqueeContract.View2> {
    @Override
    public boolean initData(Intent intent) {
        return true;
    }


    void fetchRoom(int rid){
        // Success opens the room through the view; only a failed finish shows the toast, and both
        // steps do nothing while view is null.
        RoomApi.getRoomInfo(rid, new HttpCallback<Room>(){
            @Override
            public void onSuccess(Room room) {
               onRoomLoaded(room);
            }

            public void onRoomLoaded(Room room){
                if(view!=null){
                    view.openRoom(room);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo httpFinishInfo) {
                super.onFinish(httpFinishInfo);
                if(view!=null&&!httpFinishInfo.isSuccess()){
                    ToastUtil.show(getActivityHandler().getActivityContext(),httpFinishInfo.getMessage());
                }
            }
        });
    }


    @DrawableRes int getLevelBackground(int level) {
        // Levels 1 to 5 each have a background; any other level, such as 0 or 6, keeps the
        // level-one default.
        int id =  R.mipmap.catch_notice_one_bg;
        switch (level) {
            case 1:
                id = R.mipmap.catch_notice_one_bg;
                break;
            case 2:
                id = R.mipmap.catch_notice_two_bg;
                break;
            case 3:
                id = R.mipmap.catch_notice_third_bg;
                break;
            case 4:
                id = R.mipmap.catch_notice_four_bg;
                break;
            case 5:
                id = R.mipmap.catch_notice_six_bg;
                break;
        }
        return id;
    }

    String buildText(Msg.GrantNotify notify){
        // Joins the txt of each non-null ext with non-empty text, in list order and with no
        // separator; an empty list, or one with only blank entries, gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (Msg.Ext e : notify.getExtList()) {
            if(e!=null&&!TextUtils.isEmpty(e.getTxt())){
                String s = !TextUtils.isEmpty(e.getTxt()) ? e.getTxt() : "";
                sb.append(s);
            }
        }
        return sb.toString();
    }



    Shader createGradient(Paint paint, int level,String text) {
        // Vertical gradient over 29 dp, centred horizontally on the text width; level 5 gets a
        // two-colour gradient, and every other level gets the same colour at both ends.
        float textWidth = DensityUtil.getTextWidth(paint,text);
        return level==5?new LinearGradient(textWidth / 2, 0, textWidth / 2, DensityUtil.dp2px(29),Color.parseColor("#ffed7a"), Color.parseColor("#d99920"), Shader.TileMode.CLAMP):new LinearGradient(textWidth / 2, 0, textWidth / 2, DensityUtil.dp2px(29),Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Shader.TileMode.CLAMP);
    }
}
