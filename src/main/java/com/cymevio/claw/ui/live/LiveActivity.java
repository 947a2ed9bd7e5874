/*
 * Hosts the live room screen for a WwRoom passed in the intent as JSON. checkData parses the room.
 * setViewData adds the catch-record, doll-details and game fragments to three containers and
 * registers a game status listener, which is removed in onDestroy. Status changes show or hide
 * loading in the two side fragments. Key handling swallows Back while this user is the player and
 * uses Menu to switch the game camera. Volume keys control the music stream only between onResume
 * and onPause.
 */
package com.cymevio.claw.ui.live;

import android.content.Context;
import android.content.Intent;
import android.databinding.ac;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.quararen.util.Logger;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.game.WwGameManager;
import com.gallania.base.BaseActivity;
import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.doll.DollDetailsFragment;
import com.cymevio.claw.ui.live.game.GameFragment;
import com.cymevio.claw.ui.live.history.CatchRecordFragment;

/**
 * 直播界面.
 */
public class LiveActivity extends BaseActivity<ac> {
    GameFragment gameFragment;
    DollDetailsFragment dollDetailsFragment;
    CatchRecordFragment catchRecordFragment;
    WwRoom room = null;
    String roomInfoJson;

    public static void start(Context context, WwRoom info) {
        Intent intent = new Intent(context, LiveActivity.class);
        // The room goes in as JSON under "room_info", the key checkData reads. The raw string is
        // kept too and passed to GameFragment.
        intent.putExtra("room_info", JsonUtil.toJson(info));
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // Returns true only when the extra is present and parses to a non-null room.
        boolean canGo = false;
        if (getIntent().hasExtra("room_info")) {
            roomInfoJson = getIntent().getStringExtra("room_info");
            room = JsonUtil.fromJson(roomInfoJson, WwRoom.class);
            canGo = room != null;
        }
        return canGo;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFM().beginTransaction();
        // The record fragment gets the room id, the details fragment gets the doll id, and the
        // game fragment gets the whole room JSON.
        catchRecordFragment = CatchRecordFragment.newInstance(room.getId());
        transaction.add(R.id.fragment_container_history, catchRecordFragment, "catchRecordFragment");
        dollDetailsFragment = DollDetailsFragment.newInstance(room.getWawa().getId());
        transaction.add(R.id.fragment_container_detail, dollDetailsFragment, "dollDetailsFragment");
        gameFragment = GameFragment.newInstance(roomInfoJson);
        transaction.add(R.id.fragment_container_game, gameFragment, "gameFragment");
        // commitAllowingStateLoss does not throw if state has already been saved, but the
        // transaction may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();

        // Registered with true here and with false in onDestroy. This keeps the listener, which
        // refers to the fragments, from outliving the activity.
        WawaClient.getManager(WwGameManager.class).regist(gameStatusListener, true);
    }

    public void onRoomInfoLoaded(String roomInfo) {
    }

    @Override
    public void onBackPressed() {
        // The game fragment is told about Back before the normal back handling runs.
        if (gameFragment != null) {
            gameFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LiveAssetLoader resumes and pauses with the activity.
        LiveAssetLoader.resume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        LiveAssetLoader.pause();
    }

    @Override
    protected void onDestroy() {
        WawaClient.getManager(WwGameManager.class).regist(gameStatusListener, false);
        super.onDestroy();
    }

    private GameStatusListener gameStatusListener = new GameStatusListener() {
        @Override
        public void onStatusChange(GameStatus newStatus) {
            // Playing, Confirm and Waiting show loading in both side fragments. Idle and Over hide
            // it. Any other status changes nothing.
            switch (newStatus) {
                case Playing:
                case Confirm:
                case Waiting:
                    if (dollDetailsFragment != null) {
                        dollDetailsFragment.setLoadingVisible(true);
                    }
                    if (catchRecordFragment != null) {
                        catchRecordFragment.setLoadingVisible(true);
                    }
                    break;

                case Idle:
                case Over:
                    if (dollDetailsFragment != null) {
                        dollDetailsFragment.setLoadingVisible(false);
                    }
                    if (catchRecordFragment != null) {
                        catchRecordFragment.setLoadingVisible(false);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStageChange(GameState newStage) {
        }

        @Override
        public void onErr(int cmdName, String err) {

        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        WwGameManager manager = WawaClient.getManager(WwGameManager.class);
        if (manager.isPlayer()) {
        }

        // Only key-down events are inspected; key-up and other actions go straight to default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // The arrow, Home and Enter keys are only logged, and then fall through to default
                // dispatch.
                case KeyEvent.KEYCODE_DPAD_UP:
                    Logger.log("dpad up");
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    Logger.log("dpad down");
                    break;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    Logger.log("dpad left");
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    Logger.log("dpad right");
                    break;

                case KeyEvent.KEYCODE_BACK:
                    // 游戏中屏蔽返回键
                    if (manager.isPlayer()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_HOME:
                    Logger.log("dpad home");
                    break;

                case KeyEvent.KEYCODE_ENTER:
                    Logger.log("dpad ENTER");
                    break;

                // Menu is always consumed, and it switches the camera when the game fragment
                // exists.
                case KeyEvent.KEYCODE_MENU:
                    Logger.log("dpad MENU");
                    if (gameFragment != null) {
                        gameFragment.switchCamera();
                    }
                    return true;
                default:
                    break;
            }

        }

        // Every key not consumed above reaches the normal activity dispatch.
        return super.dispatchKeyEvent(event);
    }

}
