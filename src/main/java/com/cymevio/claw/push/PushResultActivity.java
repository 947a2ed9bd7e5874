/*
 * Handles a tap on a push notification, and shows no UI of its own. It cancels the notification,
 * sends a logged-in user to the main screen and then to the pushed url, and closes itself. Click
 * feedback is sent whenever the PushInfo has its ids, whether or not routing happened.
 */
package com.cymevio.claw.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.quararen.util.Logger;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.push.PushInfo;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.utils.SessionManager;

public class PushResultActivity extends AppCompatActivity {

    public static final String PUSH_INFO_EXTRA = "PushResultActivity:pushinfo";
    public static final String NOTIFY_ID_EXTRA = "PushResultActivity:notifyId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PushInfo pushinfo = (PushInfo) getIntent().getSerializableExtra(PUSH_INFO_EXTRA);
        // Falls back to id 0 when the extra is absent; PushIntentService sets the id it posted
        // with.
        manager.cancel(getIntent().getIntExtra(NOTIFY_ID_EXTRA, 0));
        Logger.verbose("PushResultActivity", "" + pushinfo);
        // Routing needs a ready or restored session and a logged-in user. Otherwise the tap only
        // clears the notification.
        if (SessionManager.getInstance().isReady() || SessionManager.getInstance().isRestored()) {
            if (UserSession.isLoggedIn()) {
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP reuses an existing MainActivity by clearing the activities above it,
                // before the url is passed to SchemeHandlerActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (pushinfo != null && !TextUtils.isEmpty(pushinfo.payload.url)) {
                    SchemeHandlerActivity.launchFromPush(this, Uri.parse(pushinfo.payload.url), pushinfo);
                }
            }
        }
        // finish() only marks the activity to close, so the feedback below still runs in this
        // onCreate.
        finish();

        // 发送点击回执
        if (pushinfo != null && pushinfo.isIdAvailable()) {
            PushFeedbackHelper.sendClickFeedback(this, pushinfo.taskId, pushinfo.messageId);
        }
    }
}
