/*
 * Models a user profile stored in public fields, and derives display values from them: nickname,
 * age, gender and emotion labels, city name and avatar URLs. Avatar choice reads the logged-in uid
 * from UserSession, so the results depend on who is logged in. Portrait strings become full URLs
 * through UrlUtils. Equality and hashing use only uid, so two instances with the same uid but
 * different details count as one key in maps and sets.
 */
package com.cymevio.claw.models.user;

import android.text.TextUtils;

import com.gallania.base.constant.Emotion;
import com.gallania.base.constant.Gender;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.utils.CityManager;
import com.cymevio.claw.utils.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class User {

    /**
     * 用户信息 model
     */
    public int uid;//用户uid
    public String nickname;//用户昵称
    public String portrait;//用户头像
    public String description; //用户描述
    public int gender;//用户性别
    public String birth;//生日信息
    public String weibo;//用户微博
    public int level;//用户等级
    public long exp; //用户升级经验
    public int authed;//账号认证状态
    public int verified;
    public String verifiedInfo;
    public int isVip;//VIP标记
    public String channel;
    public int cid;
    public int emotion;//用户情感状态
    public int city;//用户所住城市的城市ID

    public int location;
    public int isChristmas;//1参加过活动，0没有参加过

    public String province;
    public String country;

    public String position;
    public int spoils;//猎物的id;
    public int realSpoils;
    /**
     * Starts as an empty list, so a fresh User can be iterated without a null check.
     */
    public List<SpoilInfo> spoilsInfo = new ArrayList<>();

    public String profession;
    public int status;
    public String mobile;//bind mobile
    public int no;
    public String icode;//邀请码
    public String newPortrait;//即将要审核的头像
    public String failurePortrait;
    public String successPortrait;
    public String playingPortrait;
    /**
     * Bit flags read by getUserAvatarUrl: 0x1 shows playingPortrait to other users, 0x2 shows
     * successPortrait and 0x4 shows failurePortrait.
     */
    public int portraitStatus;
    public MedalInfo medalInfo;//勋章信息
    public int newSplinter; //是否有新的碎片 0没有，1有
    public String binds;//绑定的平台
    public int diamond;//钻石
    public Rich rich;
    private static final int RICHER = 1;
    private int hasRecharge;

    public User() {

    }

    public User(int uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public boolean isVip() {
        return isVip == 1;
    }

    /**
     * Depends only on being logged in, matching uid and a non-empty pending newPortrait.
     */
    public boolean avatarIsReviewing() {
        return UserSession.isLogin() && uid == UserSession.getUid() && !TextUtils.isEmpty(newPortrait);
    }

    /**
     * @return 用户显示昵称
     */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    /**
     * @return 获取玩家对应的经验值
     */
    public String getExp() {
        // Concatenating with "" turns the long into its decimal text; for example, 1200 becomes
        // "1200".
        return exp + "";
    }

    /**
     * @return 对应场景的用户头像，不可见时使用默认头像
     */
    public String getUserAvatarUrl(int type) {
        // The owner always sees the scene portrait; other users see it only when its bit in
        // portraitStatus is on.
        boolean isSelf = uid == UserSession.getUid();
        String url = "";
        // For another user with portraitStatus 5 (binary 101), type 1 tests 5 & 2 = 0 and gives
        // "", while type 2 tests 5 & 4 = 4 and gives failurePortrait. Any type outside 0 to 2
        // gives "".
        switch (type) {
            case 0:
                url = (isSelf || (portraitStatus & 0x1) > 0) ? playingPortrait : "";
                break;
            case 1:
                url = (isSelf || (portraitStatus & 0x2) > 0) ? successPortrait : "";
                break;
            case 2:
                url = (isSelf || (portraitStatus & 0x4) > 0) ? failurePortrait : "";
                break;
            default:
                break;
        }
        // An empty or null scene URL falls back to portrait, or to "" when portrait is null.
        if (TextUtils.isEmpty(url)) {
            url = portrait == null ? "" : portrait;
        }
        // A URL equal to portrait is sized as medium. Any other URL, including a scene portrait or
        // the "" left by a null portrait, goes through resolveImageUrl instead.
        return url.equals(portrait) ? UrlUtils.toMediumImageUrl(url) : UrlUtils.resolveImageUrl(url);
    }

    /**
     * @return 用户中等大小的头像
     */
    public String getMediumPortraitUrl() {
        return avatarIsReviewing() ? UrlUtils.toMediumImageUrl(portrait) : UrlUtils.toMediumImageUrl(portrait);
    }

    /**
     * @return 用户大图头像
     */
    public String getBigPortraitUrl() {
        // Only the logged-in owner with a pending newPortrait sees that pending image at large
        // size; everyone else gets portrait.
        return avatarIsReviewing() ? UrlUtils.toBigImageUrl(newPortrait) : UrlUtils.toBigImageUrl(portrait);
    }

    /**
     * Unlike getNickname, this returns the raw field, which may be null.
     */
    public String getNickName() {
        return nickname;
    }

    /**
     * @return 用户头像
     */
    public String getPortrait() {
        // A null or empty portrait yields "" without calling UrlUtils.
        return TextUtils.isEmpty(portrait) ? "" : UrlUtils.resolveImageUrl(portrait);
    }

    /**
     * @return 用户年龄
     */

    public String getAge() {
        return getAge(birth);
    }

    /**
     * @return 用户年龄
     */
    public static String getAge(String birth) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(birth);
            Date now = new Date();
            // Date.getYear counts from 1900 for both dates, so the difference is the plain year
            // gap. It drops by one when this year's birthday is still ahead, judged by month and
            // then by day of month. For example, a birthday 24 years back falling one day later in
            // this month than today gives 24, then 23.
            int year = now.getYear() - date.getYear();
            if (now.getMonth() < date.getMonth()
                    || (now.getMonth() == date.getMonth() &&
                    now.getDate() < date.getDate())) {
                year--;

            }
            return year + "";
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * @return 用户性别文案
     */
    public String getGenderText() {
        return Gender.valueOf(gender).getLabel();
    }

    /**
     * @return 用户所住城市的名称
     */
    public String getHometownName() {
        // The numeric city ID becomes a string key for the lookup (for example, 110 becomes
        // "110"), and the found entry's city field is returned.
        return CityManager.getInstance().findCityByCode(city + "").city;
    }

    /**
     * @return 用户情感状态文案
     */
    public String getEmotionStr() {
        return Emotion.valueOf(emotion).getLabel();
    }

    public String getIcode() {
        return icode;
    }

    public boolean isInActive() {
        return isChristmas == 1;
    }

    public int getLevel() {
        return level;
    }

    public String getBinds() {
        return binds;
    }

    public void setBinds(String binds) {
        this.binds = binds;
    }

    public static class SpoilInfo {
        public int level;
        public String icon;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same runtime class and then compares only uid, so a subclass instance
        // never equals a plain User.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;

        return uid == user.uid;
    }

    @Override
    public int hashCode() {
        // Returns uid directly, which keeps hashing consistent with equals.
        return uid;
    }

    public void setHasRecharge(int hasRecharge) {
        this.hasRecharge = hasRecharge;
    }

    public int getHasRecharge() {
        return hasRecharge;
    }
}
