/*
 * Contract for the recommended-rooms view: it either receives rooms with the server time, or hides
 * itself.
 */
package com.cymevio.claw.widget.recommend;

import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.core.Room;

import java.util.List;

public interface RecommendContract {


    interface RecommendView extends MvpView {

        void showRooms(List<Room> rooms,long serverTime);
        void hide();
    }

}
