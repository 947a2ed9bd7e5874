package com.cymevio.claw.models.display;

import com.quararen.data.model.HttpListData;

/**
 * A page of a user's display case with the case's totals.
 */
public class DisplayListData<T> extends HttpListData<T> {
    public LevelModel stats;

    public boolean isAvailable(LevelModel stats) {
        return stats != null;
    }
}
