package com.cymevio.claw.ui.live.giftrain;

import com.cymevio.claw.R;

/**
 * The pictures of the gift rain: the falling red packet, the coin, and the frames played when a
 * packet is opened and when its prize shows.
 */
final class RedPacketRes {

    static final int[] openFrames = {R.mipmap.img_red_packet, R.mipmap.img_red_packet_ready};
    static final int[] prizeFrames = {R.mipmap.img_red_packet_ready, R.mipmap.ic_coin, R.mipmap.ic_coin};
    static final int[] prizeLoopFrames = {R.mipmap.ic_coin, R.mipmap.img_red_packet_ready};

    private RedPacketRes() {
    }

    static int redPacketRes() {
        return R.mipmap.img_red_packet;
    }

    static int coinRes() {
        return R.mipmap.ic_coin;
    }

    /** The prize text is written over the looping frames, once the prize has fully shown. */
    static boolean showsPrizeText(int imageRes) {
        for (int frame : prizeLoopFrames) {
            if (frame == imageRes) {
                return true;
            }
        }
        return false;
    }
}
