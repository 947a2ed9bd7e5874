/*
 * Live-room screen built on BaseLiveActivity that is launched with either a whole Room as JSON
 * under "room_info" or only an id under "room_id". During setup it starts the outer marquee light
 * animation and shows a privilege dialog once, guarded by an AppConfig flag. It also finds the
 * FavorView that refreshRoomInfo later fills with the doll id and favourite state. It plugs in
 * HeroDollFragment as its doll fragment.
 */
package com.cymevio.claw.ui.live.hero;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.widget.FavorView;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.BaseLiveActivity;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;

public class HeroLiveActivity extends BaseLiveActivity {
    FavorView favorView;
    CommonDialogFragment privilegeDialog;

    public static void launch(Context context, Room room) {
        Intent intent = new Intent(context, HeroLiveActivity.class);
        intent.putExtra("room_info", JsonUtil.toJson(room));

        context.startActivity(intent);
    }

    /**
     * Only the id is sent here, so the screen must fetch or resolve the room itself from
     * "room_id".
     */
    public static void launchById(Context context, int roomId) {
        Intent intent = new Intent(context, HeroLiveActivity.class);
        intent.putExtra("room_id", roomId);
        context.startActivity(intent);
    }

    @Override
    protected BaseDollFragment newDollFragment(int wawaId, int dollRoomId) {
        return HeroDollFragment.newInstance(wawaId, dollRoomId);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.activity_hero_live;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.HeroLive;
    }

    /**
     * Overridden with an empty body, so this screen does no operate-view fitting of its own.
     */
    @Override
    protected void suitOperateView() {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        super.setViewData(savedInstanceState);
        // The ImageView's drawable must be an AnimationDrawable or the cast throws; a null
        // drawable just skips starting it.
        AnimationDrawable outer = (AnimationDrawable) ((ImageView) findViewById(R.id.herolive_outer_marque_light)).getDrawable();
        if (outer != null) {
            outer.start();
        }

        // The flag is set right after the dialog is shown, whether or not the user taps it, so it
        // appears once per stored config.
        if(!AppConfig.getInstance().isHeroLivePrivilegeShown()){
            showPrivilegeDialog();
            AppConfig.getInstance().markHeroLivePrivilegeShown();
        }

        // refreshRoomInfo writes to favorView, so this lookup must happen before a room with a
        // wawa is refreshed.
        favorView = findViewById(R.id.favorView);
    }

    private void showPrivilegeDialog() {
        // Inflated without a parent and handed whole to CommonDialogFragment as its content.
        View dialogView = getLayInflater().inflate(R.layout.hero_live_privilege_dialog, null);
        // A tap anywhere on the dialog's content dismisses it.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissDialog(dialogView);
            }
        });


        privilegeDialog = new CommonDialogFragment.DialogFragmentBuilder().setGravity(Gravity.CENTER).build();
        privilegeDialog.show(getSupportFM(), dialogView);
    }


    @Override
    public void refreshRoomInfo(Room room) {
        super.refreshRoomInfo(room);
        // A null room or wawa leaves favorView with its previous doll id and favourite state.
        if(room != null && room.wawa != null){
            favorView.setWawaId(room.wawa.id);
            favorView.setFavor(room.isFavor());
        }
    }



}
