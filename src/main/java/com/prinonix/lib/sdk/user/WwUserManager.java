package com.prinonix.lib.sdk.user;

import com.prinonix.lib.sdk.DataCallback;
import com.prinonix.lib.sdk.bean.WwAddress;
import com.prinonix.lib.sdk.bean.WwComplainReason;
import com.prinonix.lib.sdk.bean.WwComplainResult;
import com.prinonix.lib.sdk.bean.WwEmptyResponse;
import com.prinonix.lib.sdk.bean.WwExpress;
import com.prinonix.lib.sdk.bean.WwGameHistory;
import com.prinonix.lib.sdk.bean.WwMallWawaItem;
import com.prinonix.lib.sdk.bean.display.WwWardrobe;
import com.prinonix.lib.sdk.bean.display.WwWardrobeItem;
import com.prinonix.lib.sdk.bean.prize.WwUserWawaModel;

import java.util.List;
import java.util.Map;

/**
 * <p>用户相关功能</p>
 */

public interface WwUserManager {
    /**
     * 我的娃娃列表 type 所有
     */
    int WAWA_LIST_TYPE_ALL = 8;
    /**
     * 我的娃娃列表 type 寄存
     */
    int WAWA_LIST_TYPE_DEPOSIT = 1;
    /**
     * 我的娃娃列表 type 申请
     */
    int WAWA_LIST_TYPE_EXPRESS = 2;
    /**
     * 我的娃娃列表 type 兑换
     */
    int WAWA_LIST_TYPE_EXCHANGE = 4;

    /**
     * A synchronous check. login, by contrast, reports its result only through its callback.
     */
    boolean hasLogin();

    /**
     * Takes no credentials. The user info for the logged-in user is delivered as a
     * UserInfoProvider.UserInfo through the callback.
     */
    void login(DataCallback<UserInfoProvider.UserInfo> callback);

    /**
     * Takes no callback, so the caller gets no signal when logout finishes.
     */
    void logout() ;

    /**
     * Returns a value directly, unlike requestCommonUserInfo, which delivers user info through a
     * DataCallback. Note that the WAWA_LIST_TYPE values 1, 2 and 4 are single bits, but
     * WAWA_LIST_TYPE_ALL is 8, not 1 | 2 | 4 = 7.
     */
    UserInfoProvider.UserInfo getMyUserInfo();

    /**
     * 获取用户信息
     *
     * @param userId   用户id
     * @param callback 回调
     */
    void requestCommonUserInfo(int userId, DataCallback<UserInfoProvider.UserInfo> callback);

    /**
     * 我的娃娃列表
     *
     * @param type     type 分4种\n
     *                 所有:WAWA_LIST_TYPE_ALL ;\n
     *                 寄存(未申请):WAWA_LIST_TYPE_DEPOSIT ;\n
     *                 申请(已申请未兑换):WAWA_LIST_TYPE_EXPRESS ;\n
     *                 兑换:WAWA_LIST_TYPE_EXCHANGE ;\n
     * @param callback 回调
     */
    void requestMyWawaList(int type, DataCallback<WwUserWawaModel> callback);

    /**
     * 购买娃娃（商城） 该娃娃状态为申请中
     *
     * @param wawaId   娃娃id
     * @param callback 回调
     */
    void requestMallExchange(int wawaId, DataCallback<WwEmptyResponse> callback);

    /**
     * 兑换操作，代币兑换
     *
     * @param wawaIds  娃娃ids
     * @param couponIds  优惠券ids
     * @param callback 回调
     */
    void requestExchangeWawa(List<String> wawaIds, List<String> couponIds, DataCallback<WwEmptyResponse> callback);

    /**
     * 快递信息
     *
     * @param expId    快递id
     * @param callback 回调
     */
    void requestExpressInfo(String expId, DataCallback<WwExpress> callback);


    /**
     * 我的地址列表
     *
     * @param callback 回调
     */
    void requestMyAddressList(DataCallback<List<WwAddress>> callback);

    /**
     * 游戏记录(中奖状态)
     *
     * @param programId 房间id
     * @param callback  回调
     */
    void requestGameHistory(int programId, DataCallback<List<WwGameHistory>> callback);

    /**
     * 创建支付请求
     */
    void requestCreateOrder(List<Integer> wawaIds, WwAddress address, DataCallback<Map<String, String>> callback);

    /**
     * 商城列表(可兑换)
     *
     * @param category 分类id
     * @param callback 回调
     */
    void requestMallList(int category, DataCallback<List<WwMallWawaItem>> callback);

    /**
     * 获取默认地址
     *
     * @param callback 回调
     */
    void requestDefaultAddress(DataCallback<WwAddress>  callback);

    /**
     * 设置默认地址
     *
     * @param addressId 地址id
     * @param callback  回调
     */
    void requestSetDefaultAddress(int addressId, DataCallback<WwEmptyResponse> callback);

    /**
     * 新增地址
     *
     * @param address  已将id，创建时间置空的 已扫描过的 检测项合法的地址对象
     * @param callback 回调
     */
    void requestAddAddress(WwAddress address, DataCallback<WwAddress> callback);

    /**
     * 删除地址
     *
     * @param addressId 地址id
     * @param callback  回调
     */
    void requestDeleteAddress(int addressId, DataCallback<WwEmptyResponse> callback);

    /**
     * 更新地址
     *
     * @param address  已将创建时间置空的 已扫描过的 检测项合法的地址对象
     * @param callback 回调
     */
    void requestUpdateAddress(WwAddress address, DataCallback<WwAddress> callback);

    /**
     * 确认收货
     *
     * @param wawaId   娃娃id 即快递id
     * @param callback 回调
     */
    void requestConfirmReceived(String wawaId, DataCallback<WwEmptyResponse> callback);

    /**
     * 查看某人的娃衣橱
     *
     * @param userId   用户id
     * @param type     类型
     * @param callback 回调
     */
    void requestUserWardrobe(int userId, int type, DataCallback<WwWardrobe<WwWardrobeItem>> callback);

    /**
     * 举报用户
     * @param userId 被举报人id
     * @param type 被举报类型
     * @param callback 回调
     */
    void requestReportUser(int userId, int type,
                           DataCallback<WwEmptyResponse> callback);

    /**
     * 获取投诉原因列表
     *
     * @param callback 回调
     */
    void requestComplainReasonList(DataCallback<List<WwComplainReason>> callback) ;

    /**
     * 投诉房间
     * @param programId 游戏房间id
     * @param reasonId 原因id
     * @param inputInfo 原因填空
     * @param callback 回调
     */
    void requestComplainGame(String programId, int reasonId, String inputInfo, DataCallback<WwEmptyResponse> callback) ;

    /**
     * 获取投诉结果
     * @param complaintId 投诉id
     * @param callback 回调
     */
    void requestComplainResult(String complaintId, DataCallback<WwComplainResult>  callback);
}
