/*
 * Listener receiving the viewer list with a count, or an error code with its Throwable.
 */
package com.prinonix.lib.sdk.game;

import com.prinonix.lib.sdk.bean.WwListData;
import com.prinonix.lib.sdk.bean.WwUser;

public interface ViewerChangerListener {

    void onViewerChange(WwListData<WwUser> users, int count);

    void onError(int code, Throwable e);
}
