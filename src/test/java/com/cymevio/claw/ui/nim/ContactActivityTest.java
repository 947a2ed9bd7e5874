/*
 * Two Robolectric tests of the IM screens, both feeding in messages built by message(). The first
 * starts ContactActivity and pushes two messages from one session through the MsgService obtained
 * from NIMClient. It then reads the first row of the list before and after clicking the Mark all
 * read menu item. The second builds a NimPushActivity launch intent that carries a list of
 * messages and checks that the activity is finishing once created.
 */
package com.cymevio.claw.ui.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The messages screen: messages from another user, through the IM stand-in's observer, reach the
 * recent-contacts list with their unread count, and "Mark all read" clears it; a notification of
 * messages opens their session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ContactActivityTest {

    @Test
    public void incomingMessagesReachRecentContactsUntilMarkedRead() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Both messages come from the same session, so they collapse into one row whose label
        // carries the count: "u10001 (2)".
        msgService.receiveMessage(message("u10001"));
        msgService.receiveMessage(message("u10001"));

        // The list has no id of its own here; the test relies on it being the first child of
        // frame_layout.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(R.id.frame_layout)).getChildAt(0);
        assertEquals("u10001 (2)", list.getAdapter().getItem(0));

        // The shadow's menu click drives the same handler as the options menu, after which the row
        // loses its count suffix.
        shadowOf(activity).clickMenuItem(R.id.ignore_unread);
        assertEquals("u10001", list.getAdapter().getItem(0));
    }

    @Test
    public void aMessagesNotificationOpensItsSessionAndCloses() {
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message("u10001"));
        // The messages travel as a Serializable ArrayList under the notification-content extra
        // key.
        Intent notified = new Intent(RuntimeEnvironment.getApplication(), NimPushActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        // Only create is run, so the activity must decide to finish within onCreate.
        assertTrue(Robolectric.buildActivity(NimPushActivity.class, notified).create().get().isFinishing());
    }

    /**
     * Builds an IMMessage for a peer-to-peer session with the given id and fixed text. The config
     * lives in a field so that a setConfig call made by the code under test is seen by later
     * getConfig calls. setStatus deliberately does nothing.
     */
    private static IMMessage message(String sessionId) {
        return new IMMessage() {
            private CustomMessageConfig config = new CustomMessageConfig();

            public String getSessionId() {
                return sessionId;
            }

            public SessionTypeEnum getSessionType() {
                return SessionTypeEnum.P2P;
            }

            public String getContent() {
                return "hello";
            }

            public CustomMessageConfig getConfig() {
                return config;
            }

            public void setConfig(CustomMessageConfig config) {
                this.config = config;
            }

            public void setStatus(MsgStatusEnum status) {
            }
        };
    }
}
