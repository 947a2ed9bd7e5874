/*
 * Reports a user to the server, using one of the numeric report type constants defined here as the
 * reason.
 */
package com.cymevio.claw.api;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;
import com.cymevio.claw.data.EmptyResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Subscription;

public class ReportApi {
    /**
     * 举报类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {}

    /**
     * The constants form three groups of five, 0–4, 10–14 and 20–24, and each value equals the
     * number at the end of its name.
     */
    public static final int REPORT_TYPE_0 = 0;
    public static final int REPORT_TYPE_1 = 1;
    public static final int REPORT_TYPE_2 = 2;
    public static final int REPORT_TYPE_3 = 3;
    public static final int REPORT_TYPE_4 = 4;

    public static final int REPORT_TYPE_10 = 10;
    public static final int REPORT_TYPE_11 = 11;
    public static final int REPORT_TYPE_12 = 12;
    public static final int REPORT_TYPE_13 = 13;
    public static final int REPORT_TYPE_14 = 14;

    public static final int REPORT_TYPE_20 = 20;
    public static final int REPORT_TYPE_21 = 21;
    public static final int REPORT_TYPE_22 = 22;
    public static final int REPORT_TYPE_23 = 23;
    public static final int REPORT_TYPE_24 = 24;



    /**
     * 上报用户
     * @param uid
     * @param type
     * @param callback
     * @return
     */
    public static Subscription reportUser(int uid, @ReportType int type, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // ReportType is retained only in source, so nothing at runtime limits type; the int is
        // sent as given along with uid.
        params.put("type", type);
        return HttpClient.post("user/reporter/report", params, callback);
    }

}
