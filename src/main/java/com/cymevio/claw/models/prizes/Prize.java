/*
 * Represents one stored prize with its counts, a source code and a selection flag. getFromStr
 * turns the source code into a display label built from Android string resources.
 */
package com.cymevio.claw.models.prizes;

import android.content.Context;

import com.cymevio.claw.R;

import java.io.Serializable;

/**
 * 已储存的奖品信息
 *
 */
public class Prize implements Serializable{
    public int id;
    public String name;
    public String pic;
    public int coin;
    public int wid;
    public int num;
    public int from;//物品来源 1 游戏获得 2 申诉成功
    public int expTime;
    public boolean stampFree; //明信片免费标识
    /**
     * Serialized with the object; ExpressOrder.setSelect overwrites it for every prize in that
     * order.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns an empty string when context is null. Otherwise it starts from the
     * ww_manager_sources text and appends one label for from values 1 through 6. Any other value,
     * such as 0 or 7, leaves just the prefix. For example, from 3 yields the sources text followed
     * by ww_manager_debris_exchange.
     */
    public String getFromStr(Context context){
        if(context == null){
            return "";
        }
        String text = context.getString(R.string.ww_manager_sources);
        switch (from) {
            case 1:
                text += context.getString(R.string.ww_manager_game_won);
                break;
            case 2:
                text += context.getString(R.string.ww_manager_appeal_won);
                break;
            case 3:
                text += context.getString(R.string.ww_manager_debris_exchange);
                break;
            case 4:
                text += context.getString(R.string.ww_manager_background_presented);
                break;
            case 5:
                text += context.getString(R.string.ww_manager_fish_ball_exchange);
                break;
            case 6:
                text += context.getString(R.string.ww_manager_treasure_obtain);
                break;
        }
        return text;
    }
}
