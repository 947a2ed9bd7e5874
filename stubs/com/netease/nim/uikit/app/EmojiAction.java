// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): an input panel entry whose panel is not rebuilt.
package com.netease.nim.uikit.app;

import android.view.View;

import com.netease.nim.uikit.session.actions.BaseAction;

public class EmojiAction extends BaseAction {
    @Override
    public void onClick(View view) {
    }
}
