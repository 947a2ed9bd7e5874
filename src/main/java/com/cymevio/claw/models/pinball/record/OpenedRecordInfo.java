/*
 * Holds one settled pinball bet record: order and game ids, period codes, the chosen and the
 * resulting bet names, a numeric result, a replay video and an additional amount. Order id, game
 * id and additional amount have getters only, while the remaining fields also have setters and can
 * be changed after loading.
 */
package com.cymevio.claw.models.pinball.record;

import com.cymevio.claw.models.Video;

public class OpenedRecordInfo {
    private String orderId;
    private String gameId;
    private String periodsCodes;
    private int result;
    private String betName;
    private String resultBetName;
    private Video video;
    private int additionalAmount;

    public String getPeriodsCodes() {
        return periodsCodes;
    }

    public void setPeriodsCodes(String periodsCodes) {
        this.periodsCodes = periodsCodes;
    }

    public String getResultBetName() {
        return resultBetName;
    }

    public void setResultBetName(String resultBetName) {
        this.resultBetName = resultBetName;
    }

    public String getBetName() {
        return betName;
    }

    public void setBetName(String betName) {
        this.betName = betName;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGameId() {
        return gameId;
    }

    public int getAdditionalAmount() {
        return additionalAmount;
    }
}
