/*
 * Normal-room player card. Its constructors forward to the base card view, and the overrides
 * supply the card layout and the Normal live type that the base class asks for.
 */
package com.cymevio.claw.ui.live.normal.playercard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.playercard.BasePlayerCardView;

public class PlayerCardView extends BasePlayerCardView {

    public PlayerCardView(@NonNull Context context) {
        super(context);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is the layout for the card itself, which the base class inflates.
     */
    @Override
    public int requestLayoutId() {
        return R.layout.view_player_card;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
