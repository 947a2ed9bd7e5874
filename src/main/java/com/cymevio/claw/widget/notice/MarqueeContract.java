/*
 * Lets the marquee presenter ask its view to open a loaded room.
 */
package com.cymevio.claw.widget.notice;

import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.core.Room;

public interface MarqueeContract {
    interface View2 extends MvpView{
        void openRoom(Room room);
    }
}
