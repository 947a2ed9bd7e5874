/*
 * Pairs a share platform with the label and colour resources found at its ordinal in two parallel
 * arrays; all builds one channel per SHARE_MEDIA value.
 */
package com.cymevio.claw.share;

import com.cymevio.claw.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * A platform button of {@link ShareBottomView}: the platform, its name and its colour.
 */
public class ShareChannel {
    /** In the order of {@link SHARE_MEDIA}. */
    private static final int[] LABELS = {R.string.share_weixin, R.string.share_weixin_circle,
            R.string.share_qq, R.string.share_qzone, R.string.share_sina};
    /**
     * Indexed the same way as LABELS, so both arrays must keep the same order and length.
     */
    private static final int[] COLORS = {R.color.share_weixin, R.color.share_weixin_circle,
            R.color.share_qq, R.color.share_qzone, R.color.share_sina};

    public final SHARE_MEDIA platform;
    public final int labelRes;
    public final int colorRes;

    private ShareChannel(SHARE_MEDIA platform) {
        this.platform = platform;
        // An ordinal of five or more has no entry and throws ArrayIndexOutOfBoundsException;
        // ordinal 2, for example, gives share_qq in both arrays.
        this.labelRes = LABELS[platform.ordinal()];
        this.colorRes = COLORS[platform.ordinal()];
    }

    public static ShareChannel create(SHARE_MEDIA platform) {
        return new ShareChannel(platform);
    }

    /** Every platform. */
    static List<ShareChannel> all() {
        List<ShareChannel> channels = new ArrayList<>();
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            channels.add(create(platform));
        }
        return channels;
    }
}
