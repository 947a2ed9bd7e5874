/*
 * Passes uid to StatConfig as the custom user id, using the context from AppContext.
 */
package com.gallania.base.mta;

import com.quararen.util.AppContext;
import com.tencent.stat.StatConfig;

public class MtaHelper {

    public static void setUserId(String uid) {
        StatConfig.setCustomUserId(AppContext.getContext(), uid);
    }
}
