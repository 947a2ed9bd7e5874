// Stand-in for the NetEase NIM UI kit (the app-customised chat UI of the IM service, not served): an entry of a chat's input panel.
package com.netease.nim.uikit.session.actions;

import android.view.View;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {
    public abstract void onClick(View view);
}
