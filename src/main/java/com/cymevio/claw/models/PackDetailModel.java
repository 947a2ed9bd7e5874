/*
 * Bag item detail fields as received. Only isCanUse derives a value from them.
 */
package com.cymevio.claw.models;

/**
 * <p/>
 * 背包详情展示数据
 */

public class PackDetailModel {

    public  String description;
    public  String openTips;
    public  String icon;
    public  int status;
    public  String dateline;
    public  String name;
    /**
     * 10为正常，200为领取，300为去使用，400为已使用，500为更多玩法
     */
    public int relation;
    public int isOpen;
    public int tag;
    public int id;
    public int expireType;
    public int expireData;


    public boolean isCanUse() {
        // Only exactly 1 counts as usable; 0, 2 or any other value gives false.
        return isOpen == 1;
    }


}
