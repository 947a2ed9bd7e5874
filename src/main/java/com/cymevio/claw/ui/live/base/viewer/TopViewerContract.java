/*
 * Declares what a presenter may ask the top viewer view to do: show a count, show network quality,
 * refresh, or scroll.
 */
package com.cymevio.claw.ui.live.base.viewer;

import com.braberex.socket.core.NetQuality;

import com.quararen.frame.mvp.MvpView;

public interface TopViewerContract {

    interface TopViewerView extends MvpView {
        void setOnlineCount(int count);
        void setNetStatus(NetQuality priority);
        void refreshViewers();
        void scrollToTop();
    }
}
