/*
 * Integer status codes: zero for success, -6001 for waiting for a player, and -50000 through
 * -50004 for the error cases documented on each constant.
 */
package com.prinonix.lib.sdk;

public class WwCode {
    public static final int WW_CODE_SUCCESS = 0;

    /**
     * 未找到
     */
    public static final int WW_CODE_ERROR_NOT_FOUND = -50000;
    /**
     * 参数非法
     */
    public static final int WW_CODE_ERROR_PARAM_ILLEGAL = -50001;

    /**
     * 正在核对服务器信息
     */
    public static final int WW_CODE_ERROR_IN_CHECKING = -50002;

    public static final int WW_CODE_WAIT_PLAYER = -6001;

    /**
     * 注册服务器异常
     */
    public static final int WW_CODE_REGISTER_SERVER_EXCEP = -50003;

    /**
     * 登录服务器异常
     */
    public static final int WW_CODE_LOGIN_SERVER_EXCEP = -50004;

}
