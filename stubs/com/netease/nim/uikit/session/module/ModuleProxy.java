// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): what a chat's panels ask of the screen that holds them.
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();
}
