// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): the gift entry of the input panel; a tap goes to the app's listener.
package com.netease.nim.uikit.app;

import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;

public class GiftAction extends BaseAction {
    private final transient View.OnClickListener listener;

    public GiftAction(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }
}
