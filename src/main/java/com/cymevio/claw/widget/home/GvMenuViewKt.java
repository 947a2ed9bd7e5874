package com.cymevio.claw.widget.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.utils.UrlUtils;
import com.quararen.image.ImageLoader;

/**
 * One entrance icon of the home page: picture, name and badge. An icon with a reverse side
 * shows it in turn when {@link HomeWidgetManager} turns it over.
 */
public class GvMenuViewKt extends LinearLayout {
    private Banner item;
    private boolean reversed;

    public GvMenuViewKt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Banner item, int index) {
        this.item = item;
        reversed = false;
        show(item.resource, item.name);
        TextView badgeTv = findViewById(R.id.menu_badge_tv);
        badgeTv.setText(item.badgeText);
        badgeTv.setVisibility(TextUtils.isEmpty(item.badgeText) ? View.GONE : View.VISIBLE);
        HomeWidgetManager.getInstance().register(index, this);
    }

    /** Shows the other side, when there is one. */
    void flip() {
        if (item == null || TextUtils.isEmpty(item.InverseResource)) {
            return;
        }
        reversed = !reversed;
        show(reversed ? item.InverseResource : item.resource, reversed ? item.InverseName : item.name);
    }

    private void show(String picture, String name) {
        ImageLoader.with(this).load(UrlUtils.resolveImageUrl(picture)).into((ImageView) findViewById(R.id.menu_icon_iv));
        ((TextView) findViewById(R.id.menu_name_tv)).setText(name);
    }
}
