/*
 * Contract the host app implements to supply the current user's account, nickname and portrait;
 * the nested UserInfo describes a user record with id, nickname, portrait, token balance and
 * gender.
 */
package com.prinonix.lib.sdk.user;

import java.io.Serializable;

/**
 * APP端实现此接口，返回用户信息
 */
public interface UserInfoProvider {

    interface UserInfo extends Serializable {
        /**
         * 用户id
         */
        int getWUid();

        /**
         * 用户昵称
         */
        String getNickName();

        /**
         * 用户头像
         */
        String getPortrait();

        /**
         * 用户可用的代币
         */
        int getSpoils();

        /**
         * 用户性别
         */
        int getGender();
    }

    /**
     * 获取当前用户的userid
     */
    String getAccount();

    /**
     * 获取当前用户的昵称
     */
    String getNickName();

    /**
     * 获取当前用户头像
     */
    String getPortrait();


}
