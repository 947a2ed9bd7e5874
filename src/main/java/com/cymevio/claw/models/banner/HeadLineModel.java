/*
 * One headline entry: a date string, a picture, a rid and its styled segments.
 */
package com.cymevio.claw.models.banner;

import java.util.List;

public class HeadLineModel {

    private String dateline;
    private String pic;
    private int rid;
    private List<HeadLineItem> subjectInfo;

    public String getDateLine() {
        return dateline;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Returns the list as stored, so it may be null.
     */
    public List<HeadLineItem> getSubjectInfo() {
        return subjectInfo;
    }

    public int getRid() {
        return rid;
    }



}
