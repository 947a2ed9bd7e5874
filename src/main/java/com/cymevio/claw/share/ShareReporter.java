package com.cymevio.claw.share;

import com.cymevio.claw.api.ShareReportApi;
import com.cymevio.claw.data.EmptyResponse;
import com.quararen.http.HttpCallback;

/**
 * Tells the server that the user shared, from a room or (0) from elsewhere.
 */
public final class ShareReporter {

    private ShareReporter() {
    }

    public static void reportShare(int roomId) {
        ShareReportApi.reportUserShare(roomId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
            }
        });
    }
}
