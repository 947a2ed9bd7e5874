/*
 * Describes one claw machine room: its current doll, player, state, stream links and promotion
 * flags, with data-binding getters from BaseObservable. available() needs all four of these: a
 * positive id, a non-negative uid, a Wawa that passes isAvailable, and a state above zero; the
 * static overload also returns false for null. The state getters compare against STATE_IDLE (2)
 * and ClawState values to report idle, playing, and which status icon to show. The four stream
 * getters return the master and slave links in V1 and V2 forms for the StreamSource interface.
 */
package com.cymevio.claw.models.core;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.quararen.player.StreamSource;
import com.cymevio.claw.R;
import com.cymevio.claw.state.ClawState;
import com.cymevio.claw.models.user.User;

public final class Room extends BaseObservable implements StreamSource {

    public static int STATE_IDLE = 2;// 空闲，可以开始游戏

    public int id;
    public Wawa wawa;   // 当前娃娃
    public int state;   // 房间状态
    public User user;   // 选手
    public int uid;
    public int reward; // 本台娃娃幸运值
    public int stateVer; // 状态版本，更新状态时候判断数据先后，状态API用
    public String stream; // 直播流地址
    public String streamPlayer; // 直播服链接
    public String streamMaster; // 直播服Master链接
    public String streamSlave;  // 直播服Slave链接

    public String streamMasterV2; // 直播服Master链接V2
    public String streamSlaveV2;  // 直播服Slave链接V2




    public int timeOut; // 热度设为超时时间（秒）
    public int isFocus = 1;

    private int isWeekend;//是否周末特惠 0不是 1是
    private int weekendLimit;//周末特惠限制，-1表示不限
    private int weekendCount;//周末特惠已用数


    public int isChristmas; // 圣诞老人是否开放
    public String hideRoom; // 是否允许隐藏好友（1允许）

    public int isHero = 0; //是否是内部ip主题房间

    public int hideGameId; //主题房间未专属选手的上一次游戏id  （通过这个id构建的进入带圈圈的主题房娃娃机）


    public int machineType; // 娃娃机类型  目前新增弹珠台 1表示弹珠台
    public boolean isPinBallRoom() {
        return machineType == 1;
    }

    public boolean isChristmasOpen() {
        return isChristmas == 1;
    }

    /**
     * True only when isFocus is 0; the field defaults to 1, so a newly built Room reads as not
     * favored.
     */
    public boolean isFavor() {
        return isFocus == 0;
    }

    /**
     * Zero or negative state counts as eliminated, which makes available() false.
     */
    private boolean isEliminate() {
        return state <= 0;
    }
    public boolean isHeroRoom() {
        return isHero == 1;
    }
    public boolean isWeekendRoom(){
        return isWeekend==1;
    }

    public int getWeekendLimit() {
        return weekendLimit;
    }

    public int getWeekendCount() {
        return weekendCount;
    }

    public boolean available() {
        return id > 0 && uid >= 0 && wawa != null && wawa.isAvailable() && !isEliminate();

    }

    @Bindable
    public boolean getStateIdle() {
        return STATE_IDLE == state;
    }

    @Bindable
    public boolean getStatePlaying() {
        // Any state above 2 counts as playing: 3 is playing, 2 is idle, and 1 is neither.
        return state > STATE_IDLE;
    }

    @Bindable
    public int getStateResId() {
        // Checks Replenishment first, then Idle, then any state above Idle as busy; every other
        // state gives resource id 0.
        return state == ClawState.Replenishment.getValue() ? R.mipmap.ic_replenishment
                : state == ClawState.Idle.getValue() ? R.mipmap.ic_room_idle
                : state > ClawState.Idle.getValue() ? R.mipmap.ic_room_busy
                : 0;
    }

    /**
     * Returns false for null instead of throwing.
     */
    public static boolean available(Room room) {
        return room != null && room.available();
    }

    @Override
    public String getMasterStreamV1() {
        return streamMaster;
    }

    @Override
    public String getSlaveStreamV1() {
        return streamSlave;
    }

    @Override
    public String getMasterStreamV2() {
        return streamMasterV2;
    }

    @Override
    public String getSlaveStreamV2() {
        return streamSlaveV2;
    }
}
