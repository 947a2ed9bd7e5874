package com.cymevio.claw.models.display;

/**
 * The totals over a display case: the number of dolls won, and its text as the header shows it.
 */
public class LevelModel {
    public int spoils;
    private String spoilsString;

    public String getSpoilsString() {
        return spoilsString;
    }

    public void setSpoilsString(String spoilsString) {
        this.spoilsString = spoilsString;
    }
}
