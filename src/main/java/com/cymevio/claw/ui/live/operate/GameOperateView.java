/*
 * Hosts the DPadView and forwards its input to the game SDK. Press-down and press-end go to
 * WwOperateManager, and a claw click goes through sendClick; press-down and click first set the
 * control mode to Operate. Game status drives the view: while shown, it is registered as a
 * GameStatusListener with WwGameManager, and each status change shows or hides the view and
 * enables or disables the pad. Hiding the view or detaching it from the window unregisters the
 * listener.
 */
package com.cymevio.claw.ui.live.operate;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.constants.CamareDirection;
import com.prinonix.lib.sdk.constants.GameOperate;
import com.prinonix.lib.sdk.constants.GameState;
import com.prinonix.lib.sdk.constants.GameStatus;
import com.prinonix.lib.sdk.game.GameStatusListener;
import com.prinonix.lib.sdk.game.WwGameManager;
import com.prinonix.lib.sdk.operate.WwOperateManager;
import com.prinonix.lib.sdk.util.LogUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveControlManager;

public class GameOperateView extends FrameLayout {

    private DPadView dpad;

    public GameOperateView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The pad is looked up by id, so claw_layout_operate_view must contain a DPadView with the
        // id live_input_bottom_dpad.
        LayoutInflater.from(context).inflate(R.layout.claw_layout_operate_view, this, true);
        dpad = (DPadView) findViewById(R.id.live_input_bottom_dpad);
        dpad.setCallback(new DPadView.OperateCallback() {
            @Override
            public void onPressDown(View v, GameOperate operate) {
                setControlMode(LiveControlManager.ControlMode.Operate);
                WawaClient.getManager(WwOperateManager.class).pressDown(operate);
            }

            @Override
            public void onPressEnd(View v, GameOperate operate) {
                WawaClient.getManager(WwOperateManager.class).pressEnd(operate);
            }

            @Override
            public void onClick(View v, GameOperate operate) {
                setControlMode(LiveControlManager.ControlMode.Operate);
                sendClick(operate, false);
            }
        });
    }
    
    private void setControlMode(LiveControlManager.ControlMode operate) {
        LiveControlManager.getInstance().setControlMode(operate);
    }

    @UiThread
    @Override
    public void setVisibility(int visibility) {
        LogUtil.i("setVisibility:" + visibility);
        // Registration changes only when visibility really changes. GONE to VISIBLE enables the
        // pad and registers the listener, VISIBLE to GONE unregisters it, and VISIBLE to VISIBLE
        // does neither.
        if (getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                // Status handlers that disable the pad right after showing the view override this
                // enable.
                setDpadEnabled(true);
                WawaClient.getManager(WwGameManager.class).regist(statusListener, true);
            } else {
                WawaClient.getManager(WwGameManager.class).regist(statusListener, false);
            }
        }
        super.setVisibility(visibility);
    }

    private void setDpadEnabled(boolean enabled) {
        dpad.setEnabled(enabled);
    }

    public void setCameraDirection(CamareDirection direction) {
        dpad.setCameraDirection(direction);
    }

    private GameStatusListener statusListener = new GameStatusListener() {
        @Override
        public void onStatusChange(GameStatus status) {
            // Each case calls setVisibility before setDpadEnabled, so its own enable or disable
            // wins over the enable done inside setVisibility. For Waiting arriving while the view
            // is hidden, the view becomes visible and enabled, then is disabled.
            switch (status) {
                case Waiting:
                case Confirm:
                    setVisibility(View.VISIBLE);
                    setDpadEnabled(false);
                    break;
                case Playing:
                    setVisibility(View.VISIBLE);
                    // Focus is requested on a later pass of the message loop, after the visibility
                    // change has been applied, so the pad receives keys once play starts.
                    dpad.post(new Runnable() {
                        @Override
                        public void run() {
                            dpad.requestFocus();
                        }
                    });
                    setDpadEnabled(true);
                    break;
                case Idle:
                case Over:
                    // Hiding unregisters this listener from inside its own callback, so no further
                    // statuses arrive until something shows the view again. The pad is left
                    // enabled for that next showing.
                    setVisibility(View.GONE);
                    setDpadEnabled(true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStageChange(GameState nextState) {

        }

        @Override
        public void onErr(int errorCode, String msg) {

        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters so the game manager stops calling into a view that is no longer attached.
        WawaClient.getManager(WwGameManager.class).regist(statusListener, false);
        super.onDetachedFromWindow();
    }

    /**
     * Clicks from the pad always pass immediate as false.
     */
    private void sendClick(GameOperate operate, boolean immediate) {
        WawaClient.getManager(WwOperateManager.class).click(operate, immediate);
    }


}
