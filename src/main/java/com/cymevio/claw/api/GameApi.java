/*
 * Exposes the game server's room, play, result, history, complaint and pinball-betting endpoints
 * as static methods. Each method builds a fresh RequestParams, fills in form fields, and returns
 * the rx Subscription from HttpClient.post or HttpClient.get so the caller can unsubscribe.
 * Nothing is stored between calls: the caller always supplies the room id and the orderId that
 * link the joystick, result, live-flag and complaint requests. Several calls differ only in
 * per-request options: some attach a retry(3L) transformer, the joystick press calls and the
 * result call set their own TimeoutConfig, and two pinball reads choose a CachePolicy mode.
 */
package com.cymevio.claw.api;

import android.util.Log;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.http.bean.BaseBean;
import com.quararen.data.model.HttpListData;
import com.quararen.request.CachePolicy;
import com.quararen.request.RequestParams;
import com.quararen.request.TimeoutConfig;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.models.betting.BettingModel;
import com.cymevio.claw.models.betting.list.BettingData;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.models.game.GameComplainBean;
import com.cymevio.claw.models.game.GameComplainReason;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.models.game.GameRecoverBean;
import com.cymevio.claw.models.game.GameStartBean;
import com.cymevio.claw.models.pinball.PinballHistoryBean;
import com.cymevio.claw.models.pinball.record.ClosedRecordInfo;
import com.cymevio.claw.models.pinball.record.OpenedRecordModel;

import rx.Observable;
import rx.Subscription;

public class GameApi {
    /**
     * 快速开始
     *
     * @param callback
     * @return
     */
    public static Subscription quickStartRoom(HttpCallback<Room> callback) {
       // Sends an empty RequestParams, so the server response alone decides which Room comes back.
       return  HttpClient.post("/game/room/quick_start", new RequestParams(), callback);
    }

    /**
     * 游戏开始
     *
     * @param id
     * @param liveFlag
     * @param callback
     * @return
     */
    public static Subscription startGame(int id, int liveFlag, HttpCallback<GameStartBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("liveFlag", liveFlag);
        // ot is the client's epoch time in milliseconds when the params are built; startGame, the
        // four rocker calls, releaseGame, getGameResult and changeLiveFlag all add it the same
        // way.
        params.put("ot", System.currentTimeMillis());

       return HttpClient.post("game/logic/start_v2", params, callback);
    }

    /**
     * 隐藏游戏房间开始
     *
     * @param id
     * @param liveFlag
     * @param callback
     * @return
     */
    public static Subscription hideStart(int id, int gameId, int liveFlag, HttpCallback<GameStartBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("gameId", gameId);
        params.put("liveFlag", liveFlag);
        // RxJava's retry(3L) resubscribes after an error up to three more times, so when the
        // transformer is applied a failing hideStart is sent at most four times before the
        // callback sees the error. The lambda is equivalent to the anonymous Transformer classes
        // used by the other methods.
        params.setTransformer(obj -> ((Observable) obj).retry(3L));
        // Logs the id argument followed by gameId at info level.
        Log.i("xyz hidegame", id +" room " + gameId);
        return HttpClient.post("/game/logic/hideStart", params, callback);
    }

    /**
     * 游戏占位
     *
     * @param id
     * @param callback
     * @return
     */
    public static Subscription occupyRoom(int id, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Same retry(3L) wrapping as hideStart; occupyRoom sends only the room id and no
        // timestamp.
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });
        return HttpClient.post("/game/logic/occupy", params, callback);
    }

    /**
     * 游戏占位
     *
     * @param id
     * @param callback
     * @return
     */
    public static Subscription hideRoom(int id, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // hideRoom posts to the same occupy endpoint as occupyRoom with the same retry; the extra
        // time field, set to the literal hideRoom, is the only difference in the request body.
        params.put("time", "hideRoom");
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });
        return HttpClient.post("/game/logic/occupy", params, callback);
    }

    /**
     * 游戏恢复
     *
     * @param id
     * @param callback
     * @return
     */
    public static Subscription getOrderId(int id, HttpCallback<GameRecoverBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        return HttpClient.post("game/logic/order_id", params, callback);
    }

    /**
     * 摇杆拉起
     *
     * @param id
     * @param orderId
     * @param index
     * @param direction
     * @param callback
     * @return
     */
    public static Subscription rockerClick(int id, String orderId, int index, int direction, int forceRelease, HttpCallback<Object> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("index", index);
        params.put("direction", direction);
        // forceRelease is sent only by this call. Unlike rockerStart, rockerStop and
        // rockerReverse, it has no retry transformer and no custom timeout.
        params.put("forceRelease", forceRelease);
        params.put("ot", System.currentTimeMillis());
        return HttpClient.post("game/logic/rocker_click", params, callback);
    }

    /***
     * 摇杆按下
     *
     * @param id
     * @param orderId
     * @param index
     * @param direction
     * @param callback
     * @return
     */
    public static Subscription rockerStart(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("index", index);
        params.put("direction", direction);
        params.put("ot", System.currentTimeMillis());
        // rockerStop and rockerReverse use the same TimeoutConfig(200, 200, 200) plus retry(3L),
        // so each of these joystick requests gets up to four attempts, each bounded by these three
        // values.
        params.setTimeout(new TimeoutConfig(200, 200, 200));
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });

        return HttpClient.post("game/logic/rocker_start", params, callback);
    }

    /***
     * 摇杆松开
     *
     * @param id
     * @param orderId
     * @param index
     * @param direction
     * @param callback
     * @return
     */
    public static Subscription rockerStop(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("index", index);
        params.put("direction", direction);
        params.put("ot", System.currentTimeMillis());
        params.setTimeout(new TimeoutConfig(200, 200, 200));
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });
        // Same fields, timeout and retry as rockerStart; only the endpoint path differs, and
        // rockerReverse repeats the pattern again.
        return HttpClient.post("game/logic/rocker_stop", params, callback);
    }


    /**
     * 反转
     *
     * @param id
     * @param orderId
     * @param index
     * @param direction
     * @param callback
     * @return
     */
    public static Subscription rockerReverse(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("index", index);
        params.put("direction", direction);
        params.put("ot", System.currentTimeMillis());
        params.setTimeout(new TimeoutConfig(200, 200, 200));
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });
        return HttpClient.post("game/logic/rocker_reverse", params, callback);
    }

    /**
     * 游戏释放
     *
     * @param id
     * @param callback
     * @return
     */
    public static Subscription releaseGame(int id, HttpCallback<BaseBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("ot", System.currentTimeMillis());
        // Release identifies the game by room id alone; no orderId is sent.
        return HttpClient.post("/game/logic/release", params, callback);
    }

    /**
     * 游戏结果
     *
     * @param id
     * @param orderId
     * @param callback
     * @return
     */

    public static Subscription getGameResult(int id, String orderId, HttpCallback<CatchResultBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("ot", System.currentTimeMillis());
        // The result call gets its own TimeoutConfig, whose third value is double the first two,
        // and adds no retry transformer.
        params.setTimeout(new TimeoutConfig(250, 250, 500));
        return HttpClient.post("game/logic/result", params, callback);
    }

    /**
     * 游戏历史记录
     *
     * @param page
     * @param callback
     * @return
     */
    public static Subscription getGameHistory(int page, HttpCallback<HttpListData<GameHistoryBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Only the page number is sent; unlike the prize lists, no limit field is added, so the
        // page size is left to the server.
        return HttpClient.post("/user/game/history", params, callback);
    }

    /**
     * Sends room id, orderId and the new liveFlag, and is typed to receive the same GameStartBean
     * as startGame.
     */
    public static Subscription changeLiveFlag(int id, String orderId, int liveFlag, HttpCallback<GameStartBean> callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("orderId", orderId);
        params.put("liveFlag", liveFlag);
        params.put("ot", System.currentTimeMillis());
        return HttpClient.post("game/logic/change_live_flag", params, callback);
    }

    /**
     *
     * 游戏投诉
     * @param orderId
     * @param callback
     * @return
     */

    public static Subscription getComplain(String orderId, HttpCallback<GameComplainBean> callback) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        return HttpClient.post("game/complain/get", params, callback);
    }

    public static Subscription changeView(String type, int id, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // id is converted to a String here, while most other methods put the int directly; type is
        // forwarded unchanged.
        params.put("id", String.valueOf(id));
        return HttpClient.post("game/logic/changeView", params, callback);
    }

    public static Subscription getComplainReasons(int type, HttpCallback<HttpListData<GameComplainReason>> callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        // The only complaint call that uses HttpClient.get; type is its sole parameter.
        return HttpClient.get("game/complain/reason", params, callback);
    }

    public static Subscription submitComplain(String orderId, int reasonId, String reason, int type, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        // reasonId is stringified while type stays an int; reason is the free text passed in, sent
        // as given.
        params.put("reasonId", String.valueOf(reasonId));
        params.put("reason", reason);
        params.put("type", type);

        // Submission goes to the logic path, while getComplain reads from game/complain/get.
        return HttpClient.post("/game/logic/complain", params, callback);
    }
    

    //****************** 推币机 接口**************************
    /**
     * 下注列表
     *
     * @param rid      房间id
     * @param callback
     * @return
     */
    public static Subscription getPinballStakeList(int rid, HttpCallback<BettingData> callback) {
        // Built with the CacheFirst policy; the retry(3L) transformer added below gives the stake
        // list up to four attempts.
        RequestParams params = new RequestParams(CachePolicy.Mode.CacheFirst);
        params.put("rid",rid);
        //注入器
        params.setTransformer(new Observable.Transformer() {
            @Override
            public Object call(Object obj) {
                return ((Observable) obj).retry(3L);
            }
        });
        return HttpClient.get("/game/pinball/stake_list", params, callback);
    }


    /**
     * @param id
     * @param stages   当前期数
     * @param  betId
     * @param amount
     * @param periods
     * @param times
     * @param callback
     * @return
     */

    public static Subscription pinballStake(int id, String stages,int betId,int amount, int periods, int times, HttpCallback<EmptyResponse> callback) {
        RequestParams params = new RequestParams();
        // The id argument is sent as rid and stages as gameId, so the request field names differ
        // from the parameter names; betId, amount, periods and times are forwarded unchanged.
        params.put("rid", id);
        params.put("gameId", stages);
        params.put("betId", betId);
        params.put("amount", amount);
        params.put("periods", periods);
        params.put("times", times);
        // No retry transformer is attached, so this method does not resend a failed stake.
        return HttpClient.post("/game/pinball/stake", params, callback);
    }

    /**
     * @param rid      房间id
     * @param callback
     * @return 机器的信息
     */
    public static Subscription getPinballInfo(int rid, HttpCallback<BettingModel> callback) {
        RequestParams params = new RequestParams();
        params.put("rid",rid );
        // Uses default RequestParams, so neither a cache mode nor a retry is set, unlike
        // getPinballStakeList.
        return HttpClient.get("/game/pinball/info", params, callback);
    }


    /**
     * 获取推币机游戏历史列表
     *
     * @param page
     * @return
     */
    @Deprecated
    public static Subscription getPinballHistory(int page, HttpCallback<HttpListData<GameHistoryBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Although deprecated, it still posts the page to user/game/pinball_history and is typed
        // with GameHistoryBean, the same element type as getGameHistory.
        return HttpClient.post("user/game/pinball_history", params, callback);
    }

    public static Subscription getPinballResultList(int rid, HttpCallback<PinballHistoryBean> callback) {
        // Uses NetWorkFirst, unlike getPinballStakeList, which uses CacheFirst.
        RequestParams params = new RequestParams(CachePolicy.Mode.NetWorkFirst);
        params.put("rid",rid);
        return HttpClient.get("/game/pinball/result_list", params, callback);
    }

    //查看已开奖
    public static Subscription getOpenedRecordList(int page, HttpCallback<HttpListData<OpenedRecordModel>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        // Opened and closed records use separate endpoints, pinball_ret_result_list here and
        // pinball_ret_series_list in getClosedRecordList, each with the same single page field.
        return HttpClient.get("user/game/pinball_ret_result_list", params, callback);
    }

     //获取已开奖列表
    public static Subscription getClosedRecordList(int page, HttpCallback<HttpListData<ClosedRecordInfo>> callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        return HttpClient.get("user/game/pinball_ret_series_list", params, callback);
    }

}
