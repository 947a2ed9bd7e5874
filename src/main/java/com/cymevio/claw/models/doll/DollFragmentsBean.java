package com.cymevio.claw.models.doll;

import com.cymevio.claw.R;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * A doll collected in fragments: hasScore of totalScore fragments, the dolls already made
 * (wawaNum of allNum), and while collecting, expire seconds left.
 */
public class DollFragmentsBean implements Serializable {
    /** The shine behind a synthesised doll's card, by {@link #getColorIndex}; 0 shines none. */
    public static final int[] SHINE_BGS = {0, R.drawable.debris_shine_rare, R.drawable.debris_shine_epic};

    /** Level 1 and below shine none; level 2 has the rare shine, level 3 and up the epic one. */
    public static int getColorIndex(int level) {
        return Math.max(0, Math.min(level, SHINE_BGS.length) - 1);
    }

    /** Set by the list for the doll picked. */
    public boolean isChecked;

    private int wawaId;
    private String name;
    private int level;
    private String shard;
    private int hasScore;
    private int totalScore;
    private int wawaNum;
    private int allNum;
    private int expire;
    private String tips;
    private int shareSwitch;
    private boolean collect;
    private boolean display;
    private List<DateItem> date;
    private String dateStr;

    /** Seconds as "hh:mm:ss". */
    public static String getExpireStr(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public int getWawaId() {
        return wawaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getShard() {
        return shard;
    }

    public void setShard(String shard) {
        this.shard = shard;
    }

    public int getHasScore() {
        return hasScore;
    }

    public void setHasScore(int hasScore) {
        this.hasScore = hasScore;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /** hasScore over totalScore, 0 when there is no total. */
    public float getPercent() {
        return totalScore == 0 ? 0 : (float) hasScore / totalScore;
    }

    /** No fragment yet. */
    public boolean isNone() {
        return hasScore == 0;
    }

    public int getWawaNum() {
        return wawaNum;
    }

    public void setWawaNum(int wawaNum) {
        this.wawaNum = wawaNum;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getShareSwitch() {
        return shareSwitch;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isDisplay() {
        return display;
    }

    public List<DateItem> getDate() {
        return date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /** A day a doll was made from the fragments. */
    public static class DateItem implements Serializable {
        private String dateline;

        public String getDateline() {
            return dateline;
        }
    }
}
