/*
 * Section entry that holds a Prize, or serves as a header or an entry with only an enabled flag.
 * Each entry also carries title, description, detail, count and status values that callers set and
 * read through plain accessors; nothing here derives one value from another.
 */
package com.cymevio.claw.ui.prizes.model;

import com.cymevio.claw.models.prizes.Prize;

public class PrizeItem extends PrizeBaseItem<Prize> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;

    private String title;
    private String desc;
    private String detail;
    private int count;
    /**
     * A status of -1 means setStatus has not been called yet.
     */
    private int status = -1;

    public PrizeItem(Prize prize) {
        super(prize);
    }

    public PrizeItem(boolean enabled) {
        super(enabled);
    }

    public PrizeItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
