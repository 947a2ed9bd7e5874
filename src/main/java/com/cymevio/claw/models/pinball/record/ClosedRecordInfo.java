/*
 * Holds one closed pinball bet record: period codes, bet type name and alias, multiplier, number
 * of chased periods, date and periods left. The two composite getters build display text from
 * these fields, and each field also has a plain getter and setter.
 */
package com.cymevio.claw.models.pinball.record;

public class ClosedRecordInfo {
    private String periodsCodes;
    private String name;
    private String alias;
    private int times;
    private int periods;
    private String dateline;
    private String periodsLeft;

    public String getPeriodsCodes() {
        return periodsCodes;
    }

    public void setPeriodsCodes(String periodsCodes) {
        this.periodsCodes = periodsCodes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getPeriodsLeft() {
        return periodsLeft;
    }

    public void setPeriodsLeft(String periodsLeft) {
        this.periodsLeft = periodsLeft;
    }

    /**
     * Joins alias and name with a hyphen, so alias "A" and name "Red" give "A-Red"; a null part
     * prints as "null".
     */
    public String getAliasName() {
        return getAlias() + "-" + getName();
    }

    /**
     * Builds the Chinese summary of multiplier, chased periods and periods left; times 2, periods
     * 5 and periodsLeft "3" give "投2倍 追5期还剩3期".
     */
    public String getTimesPeriods() {
        return "投" + getTimes() + "倍 追" + getPeriods() + "期还剩" + getPeriodsLeft() + "期";
    }
}
