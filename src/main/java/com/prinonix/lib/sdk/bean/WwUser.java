/*
 * User record that implements UserInfoProvider.UserInfo, so it can be returned wherever that
 * interface is expected. It also exposes level and exp, which are not part of the interface.
 */
package com.prinonix.lib.sdk.bean;

import com.cymevio.claw.utils.UrlUtils;
import com.prinonix.lib.sdk.user.UserInfoProvider;

/**
 * 用户
 */
public class WwUser implements UserInfoProvider.UserInfo {

    private int uid;
    private String nickname;
    private String portrait;

    private int spoils;//战利品

    private int level;  //用户等级
    private int exp;    //用户经验

    private int gender;

    public int getExp() {
        return exp;
    }

    @Override
    public int getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public String getNickName() {
        return nickname;
    }

    @Override
    public String getPortrait() {
        // The portrait is resolved through UrlUtils on each call, and the raw field is never
        // exposed.
        return UrlUtils.resolve(portrait);
    }

    @Override
    public int getSpoils() {
        return spoils;
    }

    /**
     * The interface method getWUid is backed by the uid field.
     */
    @Override
    public int getWUid() {
        return uid;
    }

    /**
     * Neither constructor sets spoils or gender, so both stay 0 for any object built here.
     */
    public WwUser(int uid, String nickname, String portrait, int level, int exp) {
        this.uid = uid;
        this.nickname = nickname;
        this.portrait = portrait;
        this.level = level;
        this.exp = exp;
    }

    /**
     * Leaves portrait null and level and exp at 0.
     */
    public WwUser(int uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }
}
