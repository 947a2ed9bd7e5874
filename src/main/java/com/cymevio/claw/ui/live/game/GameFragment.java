/*
 * Runs a live claw-machine room screen. setViewData registers a danmaku message callback, a game
 * result callback and a game status listener with the SDK managers, enters the room and starts the
 * live video; releaseGame, called from onDestroyView, undoes the registrations and exits the room.
 * Status and stage changes toggle the control, waiting and replenish views, and chat messages go
 * to the danmaku view. Other players' claw results are shown to viewers as tip animations, and
 * catch results open a result dialog whose buttons restart or end the game. onResume and onPause
 * pair the attach and release of LiveControlManager and LiveAssetLoader.
 */
package com.cymevio.claw.ui.live.game;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwGameResult;
import com.prinonix.lib.sdk.bean.danmaku.WwChatMessage;
import com.prinonix.lib.sdk.bean.danmaku.WwClawResultMessage;
import com.prinonix.lib.sdk.constants.CamareDirection;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.danmaku.WwDanmakuManager;
import com.prinonix.lib.sdk.game.GameResultCallback;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.game.MessageCallback;
import com.prinonix.lib.sdk.game.WwGameManager;
import com.prinonix.lib.sdk.util.LogUtil;
import com.prinonix.lib.sdk.widget.CameraStatusListener;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.FragmentGameBinding;
import com.cymevio.claw.ui.config.DialogConfig;
import com.cymevio.claw.ui.dialog.GameResultDialog;
import com.cymevio.claw.ui.dialog.TipDialog;
import com.cymevio.claw.ui.live.LiveConfig;
import com.cymevio.claw.ui.live.LiveAssetLoader;
import com.cymevio.claw.ui.live.LiveControlManager;
import com.cymevio.claw.ui.live.listener.GameResultListener;

@SuppressLint("ValidFragment")
public class GameFragment extends BaseMvpFragment<GamePresenter, FragmentGameBinding> implements GameContract.GameView {


    /**
     * Both dialogs are built on first use, reused afterwards, and dismissed and nulled in
     * onDestroyView.
     */
    GameResultDialog resultDialog;
    TipDialog tipDialog;
    /**
     * Toggled between Front and Right by switchCamera and set back to Front when a game starts
     * playing.
     */
    CamareDirection cameraDirection = CamareDirection.Front;

    public static GameFragment newInstance(String roomInfoJson) {
        Bundle bundle = new Bundle();
        bundle.putString("room", roomInfoJson);

        GameFragment instance = new GameFragment();
        instance.setArgumentsData(bundle);

        return instance;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Callbacks are registered before enterRoom, so they are in place for whatever entering
        // the room reports; releaseGame unregisters the same three objects by passing false.
        registDanmakuMessageCallback();
        registGameCallback();
        registGameStatus();
        WawaClient.getManager(WwGameManager.class).enterRoom(presenter.roomInfo);


        // The doll picture is used as the buffer view shown while the stream loads, and only when
        // the room and its doll are present; the stream is started either way.
        if (presenter.roomInfo != null && presenter.roomInfo.getWawa() != null) {
            mBinding.coverView.setImageURI(Uri.parse(presenter.roomInfo.getWawa().getPicUrl()));
            mBinding.liveView.setLoadBufferView(mBinding.coverView);
        }
        mBinding.liveView.start(presenter.roomInfo, mCameraStatusListener);
        mBinding.operationView.setRoomInfo(presenter.roomInfo);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaching and asset loading here match the releases in onPause, so control and assets
        // are held only while the fragment is resumed.
        LiveControlManager.getInstance().attach(getContext());
        loadResources();
        if (mBinding != null) {
            mBinding.liveView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBinding != null) {
            mBinding.liveView.onPause();
        }
        LiveAssetLoader.release();
        LiveControlManager.getInstance().release();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView so the binding and callbacks are still reachable while
        // the game is released.
        releaseGame();
        if (mBinding != null) {
            mBinding.liveView.onDestroy();
        }
        if (resultDialog != null) {
            resultDialog.dismiss();
            resultDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        super.onDestroyView();
    }

    private void loadResources() {
        LiveAssetLoader.load(getActivity().getAssets(), LiveConfig.getAssetPath());
    }

    @Override
    public void refreshRoomInfo() {
        mBinding.roomInfoView.setRoomInfo(presenter.roomInfo);
        mBinding.operationView.setRoomInfo(presenter.roomInfo);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    public void onTipMessage(String tip) {
    }

    public void switchCamera() {
        LiveControlManager.getInstance().setMode(LiveControlManager.ControlMode.SwitchCamare);
        // Each call flips the direction, Front to Right or Right back to Front, and updates both
        // the control view and the live view.
        setCameraDirection(cameraDirection == CamareDirection.Front ? CamareDirection.Right : CamareDirection.Front);
    }

    private CameraStatusListener mCameraStatusListener = new CameraStatusListener() {

        @Override
        public void onCameraStatusChange(int status) {
            mBinding.operationView.setCameraStatus(status);
        }
    };

    public void setCameraDirection(CamareDirection direction) {
        cameraDirection = direction;
        mBinding.controlView.setDirection(direction);
        mBinding.liveView.switchCamare(direction);
    }

    private void registDanmakuMessageCallback() {
        WawaClient.getManager(WwDanmakuManager.class).regist(mMessageCallback, true);
    }

    private void registGameCallback() {
        WawaClient.getManager(WwGameManager.class).regist(mGameResultCallback, true);
    }

    private void registGameStatus() {
        WawaClient.getManager(WwGameManager.class).regist(mGameStatusListener, true);
    }

    private GameStatusListener mGameStatusListener = new GameStatusListener() {

        @Override
        public void onStatusChange(GameStatus status) {


            // Playing shows controls and resets the camera to Front; Waiting shows the waiting
            // view and Confirm hides it, both with controls visible; Idle and Over hide controls
            // and the waiting view; other statuses change nothing.
            switch (status) {
                case Playing:
                    setCameraDirection(CamareDirection.Front);
                    mBinding.controlView.setVisibility(View.VISIBLE);
                    break;
                case Waiting:


                    mBinding.controlView.setVisibility(View.VISIBLE);
                    mBinding.waitingView.show();
                    break;
                case Confirm:
                    mBinding.controlView.setVisibility(View.VISIBLE);
                    mBinding.waitingView.hide();

                    break;
                case Idle:
                case Over:
                    mBinding.controlView.setVisibility(View.GONE);
                    mBinding.waitingView.hide();
                    break;
                default:
                    break;
            }


        }

        @Override
        public void onStageChange(GameState stage) {
            switch (stage) {
                case Idle:

                    mBinding.controlView.setVisibility(View.GONE);

                    break;
                default:
                    break;
            }

            // The replenish panel shows only during the Replenishment stage; any other stage hides
            // it.
            if (stage == GameState.Replenishment) {
                setPanelVisible(true);
            } else {
                setPanelVisible(false);
            }
        }

        @Override
        public void onErr(int errorCode, String errorMsg) {
            LogUtil.i("GameManager", "onErr  code:" + errorCode + " msg:" + errorMsg);
        }
    };

    private GameResultCallback mGameResultCallback = new GameResultCallback() {

        @Override
        public void onClawResult(WwClawResultMessage result) {
            // Results arriving after the fragment is destroyed are dropped before touching views
            // or dialogs.
            if (isDestroyed()) {
                return;
            }
            // Claw results are shown only to viewers: nothing is shown while this client is the
            // player, or when the result belongs to the signed-in user. Status 1 plays the viewer
            // fail animation, status 2 the success one, and other statuses show nothing.
            if (result != null) {
                if (WawaClient.getManager(WwGameManager.class).isPlayer()) {
                    return;
                }
                if (result.getUserInfo().getWUid() == UserSession.getUid()) {
                    return;
                }
                if (result.getStatus() == 1) {

                    LiveControlManager.getInstance().setMode(LiveControlManager.ControlMode.CatchFail);
                    //Player fail
                    showTipDialog(R.drawable.animation_result_fail_viewer);
                } else if (result.getStatus() == 2) {
                    LiveControlManager.getInstance().setMode(LiveControlManager.ControlMode.CatchSuccess);
                    //Player success
                    showTipDialog(R.drawable.animation_result_success_viewer);
                }
            }


        }

        @Override
        public void onCatchResult(WwGameResult result) {
            if (result.getState() == 2) {
                showGameResult(result);
            } else {
                showGameResult(result);
            }
        }
    };


    /**
     * Only WwChatMessage instances reach the danmaku view, which queues them until a lane is free;
     * messages arriving without a binding are dropped.
     */
    private MessageCallback mMessageCallback = msg -> {
        LogUtil.d(" BaseMessage" + String.valueOf(msg));
        if (msg instanceof WwChatMessage) {
            WwChatMessage chatMessage = msg.getMessage();
            if (mBinding != null) {
                mBinding.danmakuView.addMessage(chatMessage);
            }
        }
    };

    private void showGameResult(final WwGameResult result) {
        // The listener is fixed at first creation; action 1 starts a new game through the
        // operation view, and any other action asks the game manager to end the game.
        if (resultDialog == null) {
            resultDialog = new GameResultDialog(getActivity(), new DialogConfig(), new GameResultListener() {
                @Override
                public void onAction(int action, WwGameResult result) {
                    switch (action) {
                        case 1:

                            mBinding.operationView.startGame();
                            break;
                        default:
                            WawaClient.getManager(WwGameManager.class).requestEndGame();
                            break;
                    }
                }
            });
        }
        // The dialog is refreshed with the latest result on every call, even when it was already
        // built.
        resultDialog.setResult(result);
        resultDialog.show();
    }

    private void showTipDialog(int tipRes) {
        if (tipDialog == null) {
            // Created once; each later call only swaps the animation resource before showing.
            tipDialog = new TipDialog(getActivity(), 0, new DialogConfig());
        }
        tipDialog.setTipCode(tipRes);
        tipDialog.show();
    }

    private void setPanelVisible(boolean visible) {
        mBinding.replenishView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing false to regist removes the listeners registered in setViewData, and exitRoom leaves
     * the room entered there.
     */
    private void releaseGame() {
        if (mBinding != null) {
            mBinding.liveView.onDestroy();
        }
        WawaClient.getManager(WwGameManager.class).regist(mGameStatusListener, false);
        WawaClient.getManager(WwGameManager.class).regist(mGameResultCallback, false);
        WawaClient.getManager(WwDanmakuManager.class).regist(mMessageCallback, false);
        WawaClient.getManager(WwGameManager.class).exitRoom();
    }
}
