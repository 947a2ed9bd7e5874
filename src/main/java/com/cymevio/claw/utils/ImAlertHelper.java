package com.cymevio.claw.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quararen.toast.ToastUtil;

import java.util.List;

/**
 * Tells the user of new private messages while a screen that has no message list is open: the
 * latest message with text is shown as a toast.
 */
public class ImAlertHelper {

    public static void showAlertMessages(Activity activity, List<IMMessage> messages) {
        if (activity == null || activity.isFinishing() || messages == null) {
            return;
        }
        for (int i = messages.size() - 1; i >= 0; i--) {
            String content = messages.get(i).getContent();
            if (!TextUtils.isEmpty(content)) {
                ToastUtil.show(activity, content);
                return;
            }
        }
    }
}
