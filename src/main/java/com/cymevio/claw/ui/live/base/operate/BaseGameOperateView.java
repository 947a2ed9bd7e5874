package com.cymevio.claw.ui.live.base.operate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.proto.gateway.GameClass;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.live.LiveItem;
import com.quararen.player.CameraPosition;

/**
 * The claw controls of a room: four arrows steer the claw while held, the claw button drops it.
 * Presses go to GameStateManager, which sends them over the game socket or HTTP. The subclasses
 * give the layout (with the views up, down, left, right and claw) and the live type.
 */
public abstract class BaseGameOperateView extends FrameLayout implements LiveItem {

    /**
     * Camera the player looks through. From the right camera the arrows are turned a quarter turn.
     */
    private CameraPosition cameraPosition = CameraPosition.Front;

    public BaseGameOperateView(@NonNull Context context) {
        this(context, null);
    }

    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseGameOperateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, requestLayoutId(), this);
        for (int id : new int[]{R.id.up, R.id.down, R.id.left, R.id.right}) {
            findViewById(id).setOnTouchListener(arrowListener);
        }
        findViewById(R.id.claw).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // One drop per game: the arrows and the claw stay off until the next game shows
                // the view again.
                setControlsEnabled(false);
                GameStateManager.getInstance().sendCatch();
                GameStateManager.getInstance().waitResult();
            }
        });
    }

    private final OnTouchListener arrowListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!v.isEnabled()) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    GameStateManager.getInstance().sendMoveStart(toDirection(v.getId()));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    GameStateManager.getInstance().sendMoveStop(toDirection(v.getId()));
                    return true;
                default:
                    return true;
            }
        }
    };

    /**
     * From the right camera, up moves the claw left, right moves it up, down moves it right and
     * left moves it down.
     */
    GameClass.DirectionType toDirection(int viewId) {
        boolean front = cameraPosition == CameraPosition.Front;
        if (viewId == R.id.up) {
            return front ? GameClass.DirectionType.UP : GameClass.DirectionType.LEFT;
        } else if (viewId == R.id.down) {
            return front ? GameClass.DirectionType.DOWN : GameClass.DirectionType.RIGHT;
        } else if (viewId == R.id.left) {
            return front ? GameClass.DirectionType.LEFT : GameClass.DirectionType.DOWN;
        }
        return front ? GameClass.DirectionType.RIGHT : GameClass.DirectionType.UP;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    private void setControlsEnabled(boolean enabled) {
        for (int id : new int[]{R.id.up, R.id.down, R.id.left, R.id.right, R.id.claw}) {
            findViewById(id).setEnabled(enabled);
        }
    }

    /**
     * Showing the view starts a new game's controls, enabled.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == VISIBLE && getVisibility() != VISIBLE) {
            setControlsEnabled(true);
        }
        super.setVisibility(visibility);
    }

    @Override
    public Object createViewHolder() {
        return this;
    }
}
