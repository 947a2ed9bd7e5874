/*
 * Sets the custom user id that StatService attaches, using the context from AppContext.
 */
package com.cymevio.base.mta;

import com.tencent.stat.StatConfig;
import com.quararen.util.AppContext;

/**
 * MTA帮助
 */

public class MtaHelper {
    /**
     * 设置用户id
     */
    public static void setUserId(String userId) {
        StatConfig.setCustomUserId(AppContext.getContext(), userId);
    }
}
