/*
 * One betting option with its display names, a payout multiplier kept as text, a selection flag, a
 * player count and a betting-open flag.
 */
package com.cymevio.claw.models.betting.list;

public class BettingListModel     {

    public int id;
    public String name;
    public String alias;
    public String bonusTimes;
    public boolean isSelected;
    public int personNum;
    private int isBet; // 0:停止下注	1:下注开启


    public void setSelected(boolean selected) {
        this.isSelected = selected;

    }

    public boolean isSelected() {
        return isSelected;
    }


    /**
     * Parses bonusTimes on every call, and null or non-numeric text falls back to 1.0, so "2.5"
     * gives 2.5 and "x" gives 1.0.
     */
    public float getBonusTimes() {
        float f = 1.0f;
        try {
            f = Float.valueOf(bonusTimes);
        } catch (Exception e) {
        }
        return f;
    }

    public boolean isBetState() {
        return isBet == 1;
    }
}
