/*
 * Opens the chat for the first message in the notification extra, using its session id and type,
 * and then finishes.
 */
package com.cymevio.claw.ui.nim;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class NimPushActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // If the extra is missing or empty, no chat starts and finish is not called.
        if (messages != null && messages.size() > 0){
            com.netease.nim.uikit.NimUIKit.startChatting(this,messages.get(0).getSessionId(), messages.get(0).getSessionType(), null);
            finish();
        }
    }
}
