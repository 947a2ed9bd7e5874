/*
 * Carries app-wide configuration as public fields: feature switches, lists of server address
 * strings, room and game message templates, skin image links, level names, banned ids and recharge
 * timing values in seconds. Grouped settings sit in nested objects such as ActiveSwitch, RoomMsg,
 * GameMsg and SkinResources, which callers reach directly through these fields.
 */
package com.cymevio.claw.models.config;

import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.user.User;

import java.util.List;

public class AppData {

    public boolean exchange;
    public boolean wxPay;   //微信支付开关
    public ActiveSwitch activeSwitch; //动态开关
    public List<User> imSystemUsers;
    public boolean disableGameSocket;
    public List<String> goIot;
    public List<String> goPush;
    public List<String> goGateway;
    public String shopUrl;
    public String rechargeIcon;
    public boolean audioSwitch;
    public RoomMsg roomMsg;//join：进入房间，instead：替换娃娃，namer：现任选手
    public GameMsg gameMsg;
    public List<LevelConfig> levelName;
    public List<Long> banUid;
    public int expressAmount;
    public int noviceCoinMin;//新上手游戏引导币差
    public int firstRegCoin;
    public SkinResources skinResources;
    public long rechargeCreateOrderTime;//充值x分钟内未支付就更换订单号（单位s）
    public boolean streamSwitch;
    public long rechargeOpenTime;//充值（单位s）
    public long newSelectionTime;
    public int wxConfigRead;
}
