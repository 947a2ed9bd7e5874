/*
 * Holds one past game record: its order, prize, costs in coin, fishball and coupon, the awarded
 * fishball, a replay video, and bet names with a result code. Coin and fishball are exposed both
 * as ints and as strings for text display. Identity rests on orderId together with wawaId, and
 * equals and hashCode both use these two fields, so duplicate records collapse in hash-based
 * collections.
 */
package com.cymevio.claw.models.game;

import com.cymevio.claw.models.Video;
import com.cymevio.claw.models.core.Wawa;

public class GameHistoryBean {

    private String dateline; // 开始时间
    private String orderId;
    private int status;
    private int wawaId;
    private int coin;
    private int fishball;
    private int coupon;
    private int awardFishball;
    private Wawa wawa;
    private Video video;
    private String betName;
    private int result;

    public String getBetName() {
        return betName;
    }

    public String getResultBetName() {
        return resultBetName;
    }

    public int getResult() {
        return result;
    }

    /**
     * Read through getResultBetName only; like betName and result, it has no setter.
     */
    private String resultBetName;


    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getWawaId() {
        return wawaId;
    }

    public void setWawaId(int wawaId) {
        this.wawaId = wawaId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * Concatenating with an empty string turns the int into its decimal text, so 120 becomes
     * "120"; the result is never null.
     */
    public String getCoinString() {
        return coin + "";
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFishball() {
        return fishball;
    }

    public String getFishballString() {
        return fishball + "";
    }

    public void setFishball(int fishball) {
        this.fishball = fishball;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getAwardFishball() {
        return awardFishball;
    }

    public void setAwardFishball(int awardFishball) {
        this.awardFishball = awardFishball;
    }

    public Wawa getWawa() {
        return wawa;
    }

    public void setWawa(Wawa wawa) {
        this.wawa = wawa;
    }

    @Override
    public boolean equals(Object obj) {
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a GameHistoryBean.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        GameHistoryBean that = (GameHistoryBean) obj;
        // Two records match when their orderId text and wawaId agree; status, costs, video and the
        // other fields are ignored.
        return orderId.equals(that.orderId) && that.wawaId == wawaId;
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields as equals, which keeps equal records in one hash bucket; a
        // null orderId hashes as 0, so orderId null with wawaId 7 gives 7.
        int h = orderId == null ? 0 : orderId.hashCode();
        return 31 * h + wawaId;
    }


}
