/*
 * Declares queries for rain counts, per-index values and totals, an active flag and a hit check by
 * position and bet.
 */
package com.cymevio.claw.ui.live.giftrain;

/**
 * 礼物雨状态
 */
@Deprecated
public interface GiftRainState {
    int getRainCount();

    int getRainCountAt(int index);

    boolean isRainHit(int position, int bet);

    boolean isRainActive();

    int getRainValue(int index);

    int getRainTotal();

    int getRainTotalAt(int index);
}
