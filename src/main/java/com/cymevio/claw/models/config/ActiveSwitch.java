/*
 * Integer on/off switches, one per promotional activity, read as plain public fields.
 */
package com.cymevio.claw.models.config;

public class ActiveSwitch {
    public int christmas; //圣诞节活动
    public int selection; //精选活动
    public int box; //邀请开宝箱活动
    public int wang;
    public int hideroom;
    public int hero;

}
