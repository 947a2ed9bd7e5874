/*
 * Subclass of BasePlayerCardView that changes only the layout and the reported live type; its
 * three constructors forward to the base unchanged.
 */
package com.cymevio.claw.ui.live.hero;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.playercard.BasePlayerCardView;

public class HeroPlayerCardView extends BasePlayerCardView {
    public HeroPlayerCardView(@NonNull Context context) {
        super(context);
    }

    public HeroPlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeroPlayerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int requestLayoutId() {
        // All other behaviour of the card comes from BasePlayerCardView; only this layout differs.
        return R.layout.herolive_view_player_card;
    }

    @Override
    public LiveType requestLiveType() {
        // HeroLive matches the type reported by the other hero views in this package.
        return LiveType.HeroLive;
    }
}
