/*
 * A share bar view that inflates its layout and then builds one button per ShareChannel, and
 * builds them again whenever the channel list or the orientation changes. Each button passes its
 * platform to whatever PlatformClickListener is set when it is pressed. showWithListener sets a
 * listener that asks the provider for content and hands it to ShareManager along with the host
 * Activity.
 */
package com.cymevio.claw.share;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.quararen.share.ShareContent;
import com.quararen.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * The share bar: a line of text over one button per platform (all of them unless set).
 */
public class ShareBottomView extends FrameLayout {

    /** A platform button was pressed. */
    public interface PlatformClickListener {
        void onPlatformClick(SHARE_MEDIA platform);
    }

    /** Makes what is shared to the pressed platform. */
    public interface ShareParamsProvider {
        ShareContent createParams(SHARE_MEDIA platform);
    }

    private final TextView describeTv;
    private final LinearLayout channelLayout;
    private List<ShareChannel> channels = ShareChannel.all();
    private PlatformClickListener clickListener;

    public ShareBottomView(Context context) {
        this(context, null);
    }

    public ShareBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the layout's children are attached before the
        // findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_share_bottom, this);
        describeTv = findViewById(R.id.share_describe_tv);
        channelLayout = findViewById(R.id.share_channel_layout);
        // No listener is set yet, so presses before one is set do nothing.
        refresh();
    }

    public void setDescribe(String describe) {
        describeTv.setText(describe);
        describeTv.setVisibility(VISIBLE);
    }

    public void setChannels(List<ShareChannel> channels) {
        this.channels = channels;
        refresh();
    }

    /** The buttons side by side (the default), or one under another. */
    public void setHor(boolean horizontal) {
        channelLayout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The buttons are built again because each button's layout params depend on the
        // orientation.
        refresh();
    }

    /** Makes the buttons again, in the current orientation. */
    public void refresh() {
        // Clears the old buttons first, so repeated calls never stack duplicates; any state the
        // old buttons held, such as selection, is lost.
        channelLayout.removeAllViews();
        boolean horizontal = channelLayout.getOrientation() == LinearLayout.HORIZONTAL;
        for (ShareChannel channel : channels) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_share_view, channelLayout, false);
            // Horizontal buttons get width 0 and weight 1, so they share the row equally; five
            // channels each take a fifth. Vertical buttons fill the width.
            item.setLayoutParams(horizontal ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView nameTv = item.findViewById(R.id.share_channel_tv);
            nameTv.setText(channel.labelRes);
            nameTv.setBackgroundColor(ContextCompat.getColor(getContext(), channel.colorRes));
            item.setOnClickListener(v -> {
                // clickListener is read at press time, so a listener set after refresh still
                // applies.
                if (clickListener != null) {
                    clickListener.onPlatformClick(channel.platform);
                }
            });
            channelLayout.addView(item);
        }
    }

    /** Shows every channel button as selected. */
    public void markAllChannelsSelected() {
        for (int i = 0; i < channelLayout.getChildCount(); i++) {
            // Affects only the buttons present now; the next refresh makes new buttons that are
            // not selected.
            channelLayout.getChildAt(i).setSelected(true);
        }
    }

    public void setPlatformClickListener(PlatformClickListener listener) {
        clickListener = listener;
    }

    /** A press shares the provider's content to that platform. */
    public void showWithListener(ShareParamsProvider provider, UMShareListener shareListener) {
        // Casts the context to Activity, so the view must be created with an Activity context; the
        // provider is called again on each press.
        setPlatformClickListener(platform -> ShareManager.INSTANCE.share((Activity) getContext(),
                provider.createParams(platform), platform, shareListener));
    }
}
