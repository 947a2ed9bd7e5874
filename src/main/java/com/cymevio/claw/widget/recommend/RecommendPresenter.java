/*
 * Loads the recommended rooms for a tab and sends the result to the attached view. A successful
 * response is filtered to non-null available rooms in their original order, cut to the first 10,
 * and passed on with the server time; an error hides the view.
 */
package com.cymevio.claw.widget.recommend;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.models.HomeListData;
import com.cymevio.claw.models.core.Room;

import java.util.ArrayList;
import java.util.List;

public class RecommendPresenter extends BaseMvpPresenter<RecommendContract.RecommendView> {


    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadRecommend(int wawaTabId) {
        RoomApi.getRecommendRoomsByTab(wawaTabId, new HttpCallback<HomeListData<Room>>() {
            @Override
            public void onSuccess(HomeListData<Room> data) {
                handleResponse(data);
            }

            public void handleResponse(HomeListData<Room> data) {
                List<Room> availableRooms = filterAvailable(data.list);
                // The view may already be detached by the time the response arrives, so a null
                // view means the result is dropped.
                if (view != null) {
                    // For example, 14 available rooms are cut to indexes 0 to 9.
                    if (availableRooms.size() > 10) {
                        view.showRooms(availableRooms.subList(0, 10), data.serverTime);
                    } else {
                        view.showRooms(availableRooms, data.serverTime);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    view.hide();
                }
            }
        });
    }

    private List<Room> filterAvailable(List<Room> rooms) {
        List<Room> availableRooms = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            Room room = rooms.get(i);
            if (room == null) continue;
            if (Room.available(room)) {
                availableRooms.add(room);
            }
        }
        return availableRooms;
    }

}
