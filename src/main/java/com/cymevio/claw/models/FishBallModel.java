/*
 * Serializable fish-ball prize entry. The getters format its exchange cost as text and test the
 * hot bit in flag.
 */
package com.cymevio.claw.models;

import com.cymevio.claw.utils.BitFlags;

import java.io.Serializable;

/**
 * <p/>
 * 鱼丸数据
 */

public class FishBallModel implements Serializable {

    public  String code;
    public  String corner;
    public  int exchangeFishball;
    public  int flag;
    public  int id;
    public  String name;
    public  String pic;

    /**
     * getHot passes flag and this value to BitFlags.isFlagSetInt.
     */
    public static final int FLAG_HOT = 4;

    public String getExchangeFishballTxt() {
        // Example: exchangeFishball 30 gives "30 鱼丸  抽取".
        return exchangeFishball + " 鱼丸  抽取";
    }
    public String getExchangeFishball() {
        return exchangeFishball + "";
    }

    /**
     * Checks only for null, not for any field content.
     */
    public static boolean available(FishBallModel fishBallModel) {
        return fishBallModel != null;
    }

    public boolean getHot() {
        return BitFlags.isFlagSetInt(flag, FLAG_HOT);
    }
}
