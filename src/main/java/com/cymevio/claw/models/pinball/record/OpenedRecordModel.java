/*
 * Groups the settled pinball records of one date as date text plus a list of OpenedRecordInfo.
 */
package com.cymevio.claw.models.pinball.record;

import java.util.List;

public class OpenedRecordModel {
    private String date;
    private List<OpenedRecordInfo> list;

    public String getDate() {
        return date;
    }

    public List<OpenedRecordInfo> getList() {
        return list;
    }
}
