/*
 * Describes one doll prize: names, images, pricing and discount, level, flag bits and audio, with
 * data-binding getters. Image getters resolve stored paths through UrlUtils, the flag bits choose
 * a hot or new mark, and the level picks a medal drawable from the fixed arrays. Two availability
 * checks apply different rules, so callers must pick the one that fits; Room.available relies on
 * isAvailable.
 */
package com.cymevio.claw.models.core;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.cymevio.claw.R;
import com.cymevio.claw.utils.BitFlags;
import com.cymevio.claw.utils.UrlUtils;

import java.io.Serializable;
import java.util.List;

public class Wawa extends BaseObservable implements Serializable {

    //标志
    public static final int FLAG_NEW_TYPE = 1 << 0;                  // 新品
    /**
     * Bits tested against flag with BitFlags; either bit makes getHot true.
     */
    public static final int FLAG_HOT = 1 << 1;                       // 热销

    /**
     * Medal drawables ordered by level: level 1 uses index 0, and level 5 or above uses the last
     * entry.
     */
    public static final int[] MEDALS = {
            R.mipmap.ic_medal_star,
            R.mipmap.ic_medal_moon,
            R.mipmap.ic_medal_sun,
            R.mipmap.ic_medal_crown,
            R.mipmap.ic_medal_staves
    };

    /**
     * A foreground and background drawable pair per level, in the same order and count as MEDALS,
     * because getRewardMedalRes indexes it with the bound of MEDALS.
     */
    public static final int[][] REWARD_MEDALS = {
            {
                    R.drawable.reward_medal_star_foreground,
                    R.drawable.reward_medal_star_background
            }, {
            R.drawable.reward_medal_moon_foreground,
            R.drawable.reward_medal_moon_background
    }, {
            R.drawable.reward_medal_sun_foreground,
            R.drawable.reward_medal_sun_background
    }, {
            R.drawable.reward_medal_crown_foreground,
            R.drawable.reward_medal_crown_background
    }, {
            R.drawable.reward_medal_staves_foreground,
            R.drawable.reward_medal_staves_background
    }
    };

    public int id;
    public String name;
    private String namer;       // 现任管理员，现任选手
    public String icon; // 小图，列表展示
    public String pic;  // 大图，详情展示
    private ImageInfo picInfo;
    public String shard; // 文字，点击后在vs那块展示
    public int sale;  // 折扣 10表示无折扣，9表示9折，8表示8折
    public long saleTime;   // 折扣截止时间(时间戳)
    public int coin;    // 原价
    public int fishball; // 场内可熔
    public int level;   // 等级
    public int coupon;  // 抵用券
    public String corner;   // 角标
    public String shortname; // 防挤压短名
    public int discountCoin;//折扣金币价
    public int isInstead; // 是否是允许替换（1是允许替换)
    public List<MusicBean> musics;
    public int flag;
    public int isChristmas;//是否是圣诞礼物 0不是 1是


    public String getNamer() {
        return namer;
    }

    public void setNamer(String namer) {
        this.namer = namer;
    }

    /**
     * Ignores this object and checks only the argument; returns false for null.
     */
    public boolean available(Wawa wawa) {
        return wawa != null && wawa.available();
    }

    /**
     * Looser than isAvailable: id may be 0, but coin must be non-negative.
     */
    public boolean available() {
        return id >= 0 && !TextUtils.isEmpty(name) && coin >= 0;
    }

    /**
     * Needs a positive id and a non-empty name, and ignores coin.
     */
    public boolean isAvailable() {
        return id > 0 && !TextUtils.isEmpty(name);
    }

    @Bindable
    public boolean getHot() {
        return BitFlags.isFlagSetInt(flag, FLAG_HOT)
                || BitFlags.isFlagSetInt(flag, FLAG_NEW_TYPE);
    }

    public boolean isChristmasOpen() {
        return isChristmas == 1;
    }

    @Bindable
    @DrawableRes
    public int getTypeRes() {
        // Hot wins when both bits are set. With neither bit set, this still returns the new-type
        // mark, so check getHot before showing it.
        return BitFlags.isFlagSetInt(flag, FLAG_HOT)
                ? R.mipmap.ic_hot_mark : R.mipmap.ic_new_type_mark;
    }

    @Bindable
    public String getName() {
        // Never returns null, so bound text views get an empty string instead.
        return TextUtils.isEmpty(name) ? "" : name;
    }

    @Bindable
    @DrawableRes
    public int getMedalRes() {
        // Clamps level minus 1 into 0..4: level 0 or below gives index 0, level 3 gives 2, level 9
        // gives 4.
        int index = Math.min(Math.max(0, level - 1), MEDALS.length - 1);
        return MEDALS[index];
    }

    @DrawableRes
    public int[] getRewardMedalRes() {
        // Same clamp as getMedalRes, returning the shared {foreground, background} array itself,
        // not a copy.
        int index = Math.min(Math.max(0, level - 1), MEDALS.length - 1);
        return REWARD_MEDALS[index];
    }

    public Wawa() {
    }

    /**
     * These constructors fill only the image, name and level; every other field keeps its default,
     * so id stays 0 and isAvailable returns false.
     */
    public Wawa(String pic, String name, int level) {
        this.pic = pic;
        this.name = name;
        this.level = level;
    }

    public Wawa(String pic, String name) {
        this.pic = pic;
        this.name = name;
    }

    public Wawa(String pic) {
        this.pic = pic;
    }

    @Bindable
    public String getIconUrl() {
        return UrlUtils.resolveImageUrl(icon);
    }

    @Bindable
    public String getPicUrl() {
        return UrlUtils.resolveImageUrl(pic);
    }

    public ImageInfo getPicInfo() {
        return picInfo;
    }

    /**
     * Appends the coin-unit character 币 to the count, so 30 becomes "30币".
     */
    public String getCoinWithUnit() {
        return coin + "币";
    }

    public String getShortname() {
        // Returns empty text rather than null.
        return TextUtils.isEmpty(shortname) ? "" : shortname;
    }

}
