package com.cymevio.claw.models;

/**
 * <p/>
 * 全局开关
 */
public class SwitchModel {
    /**
     * 派贝 图片上传：true显示,false不显示
     */
    public boolean dpSwitch;
    /**
     * 邀请码 true邀请：true显示,false不显示
     */
    public boolean invitation;
    /**
     * 新手引导：0所有不显示/1群体新手/2个体新手
     *
     * @see #NOVICE_DEFAULT
     * @see #NOVICE_TRIGGER
     * @see #NOVICE_OWNED
     */
    public int novice;

    /**
     * These constants cover only the values 0 to 2 listed for novice; other ints have no constant.
     */
    public static final int NOVICE_DEFAULT = 0;//所有不显示
    public static final int NOVICE_TRIGGER = 1;//群体新手
    public static final int NOVICE_OWNED = 2;//个体新手

    public String newbieGuide;

}
