/*
 * Declares the room operations of the SDK: room lists, room details, queue status, doll details,
 * catch history, replay data and server time, plus a viewer-count timer and listener registration.
 * Every method returns void, and most hand their result to a DataCallback typed to the expected
 * bean.
 */
package com.prinonix.lib.sdk.room;

import com.prinonix.lib.sdk.DataCallback;
import com.prinonix.lib.sdk.bean.WwQueueInfo;
import com.prinonix.lib.sdk.bean.WwRoom;
import com.prinonix.lib.sdk.bean.WwRoomCatchRecordItem;
import com.prinonix.lib.sdk.bean.WwWawaDetail;
import com.prinonix.lib.sdk.game.ViewerChangerListener;

import java.util.List;

/**
 * <p>房间相关功能</p>
 */

public interface WwRoomManager {

    /**
     * Paired with cancelRequestViewerTimer; the unit of period is left to the implementation.
     */
    void startRequestViewerTimer(int period);

    void cancelRequestViewerTimer();

    /**
     * Identifies rooms by String ids here, while the other methods take an int programId.
     */
    void requestRoomListByIds(List<String> programIds, DataCallback<List<WwRoom>> callback);

    /**
     * 注册在线人数变化监听者
     * @param listener 监听者
     * @param register true:注册  false:解注册
     */
    void regist(ViewerChangerListener listener, boolean register);

    /**
     * Takes no callback and returns nothing, unlike the other request methods.
     */
    void requestViewer(int programId) ;


    void requestServerTime(DataCallback<String> callback);
    /**
     * 请求游戏状态
     * @param programId 房间id
     * @param callback 回调
     */
    void requestGameQueueStatus(int programId, DataCallback<WwQueueInfo> callback);

    /**
     * 查看指定娃娃详情
     * @param wawaId 娃娃id
     * @param callback 回调
     */
    void requestWawaDetail(int wawaId, DataCallback<WwWawaDetail> callback);

    /**
     * 快速加入房间
     *
     * @param callback 回调
     */
    void quickStart(DataCallback<WwRoom> callback) ;

    void requestReplayVideoMessage(int programId, long gameTime, int twawa, DataCallback<String> callback);

    void requestRoomInfo(int programId, DataCallback<WwRoom> callback) ;

    void requestRoomList(int category, int page, DataCallback<List<WwRoom>> callback);

    void requestCatchHistory(int programId, int page, DataCallback<List<WwRoomCatchRecordItem>> callback);
}
