/*
 * Describes an invitation gift bag with its reward, nickname, code and status; the reward getters
 * return 0 when award is null.
 */
package com.cymevio.claw.models.prize;

public class InvitationGiftBag {
    public PrizeTask award;
    public String identity;
    public int status;
    public String nickname;
    public String code;

    public static boolean isAvailable(InvitationGiftBag gift) {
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
