// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the chat's input panel. Its text box,
// voice recording and action panels are not rebuilt, so nothing is ever expanded or recorded.
package com.netease.nim.uikit.session.module.input;

import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;

import java.util.List;

public class InputPanel {
    private final Container container;
    private final List<BaseAction> actions;
    private String account;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions;
        this.account = container.account;
    }

    /** Closes what is expanded; false when nothing was. */
    public boolean collapse(boolean immediately) {
        return false;
    }

    public void hideAllPanels() {
    }

    public void switchAccount(String account) {
        this.account = account;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean isRecording() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
