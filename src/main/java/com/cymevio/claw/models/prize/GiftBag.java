/*
 * Describes a gift bag: its reward, nickname, code, status and whether to show the user agreement;
 * the reward getters return 0 when award is null.
 */
package com.cymevio.claw.models.prize;

public class GiftBag {
    public PrizeTask award;
    public String identity;
    public int status;
    public String nickname;
    public String code;
    public boolean isDisplayUserAgreement;

    public static boolean isAvailable(GiftBag gift) {
        // Only status 1 counts as available, and a null gift never does.
        return gift != null && gift.status == 1;
    }

    public int getCoin() {
        return award != null ? award.coin : 0;
    }

    public String getNickName() {
        return nickname;
    }

    public String getInvitationCode() {
        return code;
    }

    public int getFishBall() {
        return award != null ? award.fishball : 0;
    }
}
