package com.quararen.tsnakebar;

/**
 * The kinds of prompt bar; the app sets each one's icon and colour once at start.
 */
public enum PromptType {
    SUCCESS, WARNING, ERROR;

    private int iconRes;
    private int colorRes;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
