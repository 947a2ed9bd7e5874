package com.cymevio.claw.models;

/**
 * <p/>
 * 背包使用数据
 */
public class BagUseModel {

    /**
     * icon : icon地址
     * name : 名称
     */

    public  String icon;
    /**
     * Both fields stay null until assigned.
     */
    public  String name;

}
