/*
 * Holds the logged-in user's state in static fields and mirrors it into SessionPrefs so it
 * survives a restart. init() reads the saved user and wealth record back; saveLoginData persists a
 * fresh login, setSessionData only fills memory, and logout wipes both memory and prefs. Sid and
 * token are read from memory first and fall back to prefs when the field is empty. Most getters
 * tolerate a missing user and return 0, false or an empty object. A synchronized in-memory user
 * list is kept separately and is never persisted.
 */
package com.cymevio.claw.cache.session;

import android.text.TextUtils;

import com.cymevio.base.util.JsonUtil;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.push.GetuiPushHelper;
import com.cymevio.claw.utils.NimLoginManager;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.schedulers.Schedulers;

/***
 *
 * 跟登录有关的缓存管理类
 *
 */
public class UserSession {

    private static final String TAG = UserSession.class.getSimpleName();
    private static final String SID_KEY = TAG + ":Session";
    private static final String TOKEN_KEY = TAG + ":Token";

    private static final int SESSION_FLAG_NONE = 0;
    /**
     * Bit 0x04 of User.status marks the session as active; hasStatusFlag tests it.
     */
    private static final int SESSION_FLAG_ACTIVE = 0x04;

    private static User currentUser;
    /**
     * Cached wealth record read by the coin, fishball and coupon getters and setters; it can be
     * the same object as currentUser.rich or a separate copy loaded from prefs.
     */
    private static Rich richInfo;

    /**
     * An empty string means the value isn't held in memory, which makes getSid and getToken fall
     * back to prefs.
     */
    private static String sid = "";
    private static String token = "";

    private static List<User> userList = null;

    public static void init() {
        //just init
        loadUser();
        loadRich();
    }

    /**
     * A missing key leaves currentUser as it was; stored JSON is parsed straight into a User.
     */
    private static void loadUser() {
        String userInfoString = SessionPrefs.getInstance().getString("user_info", null);
        if (userInfoString != null) {
            currentUser = JsonUtil.fromJson(userInfoString, User.class);
        }
    }

    public static boolean isLoggedIn() {
        // All three must hold: a loaded user, a positive uid, and a non-empty sid from memory or
        // prefs; a user with uid 0 counts as logged out.
        return getUser() != null && getUid() > 0 && !TextUtils.isEmpty(getSid());
    }

    public static User getUser() {
        return currentUser;
    }

    public static void saveUser(final User user) {
        // The user is assigned on the calling thread and stored inside the subscriber body, which
        // is scheduled with Schedulers.io().
        UserSession.currentUser = user;
        Completable.create((Completable.OnSubscribe) subscriber -> {
            SessionPrefs.getInstance().putString("user_info", JsonUtil.toJson(user));
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public static int getUid() {
        return getUser() == null ? 0 : getUser().uid;
    }

    private static void loadRich() {
        String richInfoString = SessionPrefs.getInstance().getString("rich_nfo", null);
        if (!TextUtils.isEmpty(richInfoString)) {
            richInfo = JsonUtil.fromJson(richInfoString, Rich.class);
        }
    }

    public static boolean isBound() {
        // Bound means a phone number, a WeChat bind or a QQ bind; the bind checks are
        // case-sensitive substring tests on the binds string, so "weixin,QQ" satisfies both.
        return getUser() != null && (hasMobile() || hasWeixinBind() || hasQqBind());
    }

    public static boolean hasMobile() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.mobile);
    }

    public static boolean hasWeixinBind() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getBinds()) && user.getBinds().contains("weixin");
    }

    public static boolean hasQqBind() {
        User user = getUser();
        return user != null && !TextUtils.isEmpty(user.getBinds()) && user.getBinds().contains("QQ");
    }


    public static Rich getRich() {
        // Reads the rich object on the current user, not the richInfo field, and returns a new
        // empty Rich when either is missing; changes made to that fresh object aren't kept
        // anywhere.
        User user = getUser();

        if (user == null) {
            return new Rich();
        }

        if (user.rich == null) {
            return new Rich();
        }

        return user.rich;
    }

    public static void saveRich(Rich rich) {
        // Updates both the cached field and the user's own reference so getRich and getCoin agree,
        // then persists the record under "rich_nfo".
        UserSession.richInfo = rich;
        if (getUser() != null) {
            getUser().rich = rich;
        }
        SessionPrefs.getInstance().putString("rich_nfo", JsonUtil.toJson(rich));
    }

    public static void setCoin(int coin) {
        User user = getUser();

        if (user == null) {
            return;
        }

        // With no separate record cached, the user's own rich object is adopted, so the coin
        // change is also seen through getRich; only when both are null is a fresh Rich made.
        // Nothing happens when no user is loaded.
        if (richInfo == null) {
            richInfo = user.rich;
        }

        if (richInfo == null) {
            richInfo = new Rich();
        }
        richInfo.coin = coin;
        SessionPrefs.getInstance().putString("rich_nfo", JsonUtil.toJson(richInfo));
    }

    public static int getCoin() {
        return richInfo == null ? 0 : richInfo.coin;
    }

    public static int getFishball() {
        return richInfo == null ? 0 : richInfo.fishball;
    }

    public static int getRealSpoils() {
        User user = getUser();
        return user == null ? 0 : user.realSpoils;
    }

    public static long getExp() {
        User user = getUser();
        return user == null ? 0 : user.exp;
    }

    public static void setExp(long exp) {
        User user = getUser();
        // Values of zero or below are ignored, and the change stays in memory only because the
        // user isn't saved again here.
        if (user != null && exp > 0) {
            user.exp = exp;
        }
    }

    public static int getLevel() {
        User user = getUser();
        return user == null ? 0 : user.getLevel();
    }

    public static void setLevel(int level) {
        User user = getUser();
        if (user != null) {
            // Like setExp, this changes only the in-memory user.
            user.level = level;
        }
    }

    public static boolean isVip() {
        User user = getUser();
        return user == null ? false : user.isVip();
    }

    /**
     * 是否没有绑定
     */
    public static boolean hasNoBinds() {
        User user = getUser();
        return user == null || TextUtils.isEmpty(user.getBinds());
    }

    /**
     * 是否还未有实物奖励
     */
    public static boolean hasNoSpoils() {
        // Also true when no user is loaded, because getRealSpoils returns 0 then.
        return UserSession.getRealSpoils() == 0;
    }

    public static void setFishball(int fishball) {
        User user = getUser();

        if (user == null) {
            return;
        }


        if (richInfo == null) {
            richInfo = user.rich;
        }

        if (richInfo == null) {
            richInfo = new Rich();
        }
        richInfo.fishball = fishball;
        SessionPrefs.getInstance().putString("rich_nfo", JsonUtil.toJson(richInfo));
    }

    public static void setCoupon(int coupon) {
        User user = getUser();

        if (user == null) {
            return;
        }

        if (richInfo == null) {
            richInfo = user.rich;
        }

        if (richInfo == null) {
            richInfo = new Rich();
        }
        richInfo.coupon = coupon;
        SessionPrefs.getInstance().putString("rich_nfo", JsonUtil.toJson(richInfo));
    }

    public static int getCoupon() {
        return richInfo == null ? 0 : richInfo.coupon;
    }

    public static boolean hasStatusFlag() {
        User user = getUser();
        // Tests the single bit: status 5 (binary 101) has bit 0x04 set and gives true, while
        // status 3 (binary 011) gives false.
        return user != null && (user.status & SESSION_FLAG_ACTIVE) == SESSION_FLAG_ACTIVE;
    }

    public static boolean hasWardrobeMedal() {
        User user = getUser();
        // True only when the medal info exists and its wardrobe field is exactly 1.
        return user != null && user.medalInfo != null && user.medalInfo.wardrobe == 1;
    }


    public static String getSid() {
        // After a restart the field is empty, so the persisted sid is returned; the result is null
        // when neither memory nor prefs holds one.
        return (!TextUtils.isEmpty(sid) ? sid : SessionPrefs.getInstance().getString(SID_KEY, null));
    }

    public static void setSid(String sid) {
        UserSession.sid = sid;
        SessionPrefs.getInstance().putString(SID_KEY, sid);
    }

    public static String getToken() {
        return !TextUtils.isEmpty(token) ? token : SessionPrefs.getInstance().getString(TOKEN_KEY, null);
    }

    public static void setToken(String token) {
        UserSession.token = token;
        SessionPrefs.getInstance().putString(TOKEN_KEY, token);
    }

    public static synchronized List<User> getUserList() {
        // Returns the live list itself, which is null before the first addUser and after logout.
        return userList;
    }

    public static synchronized boolean addUser(User user) {
        // The list is created on first add; duplicates are found with User.equals, and a user
        // already present is not added again and gives false.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        if (userList.contains(user)) {
            return false;
        }
        userList.add(user);
        return true;
    }

    public static synchronized void removeUser(User user) {
        if (userList != null) {
            userList.remove(user);
        }
    }


    public static void setSessionData(LoginData loginData) {
        // Fills memory only; nothing is written to prefs, so these values are gone after a restart
        // unless saveLoginData also runs.
        sid = loginData.sid;
        token = loginData.token;
        currentUser = loginData.userInfo;
    }

    public static void saveLoginData(LoginData loginData) {
        // Rich is saved before the new user is stored, so it is attached to whichever user
        // getUser() returns at that moment; then token and sid are persisted, and the user is
        // bound for push and saved last.
        saveRich(loginData.richInfo);
        setToken(loginData.token);
        setSid(loginData.sid);
        onUserLogin(loginData.userInfo);
    }

    private static void onUserLogin(User user) {
        GetuiPushHelper.bindUserAlias(user);
        saveUser(user);
    }

    public static void logout() {
        // Does nothing unless isLoggedIn() holds, so a partial session such as a stored sid with
        // no user is left in place. The IM logout runs before local state is cleared.
        if (isLoggedIn()) {
            NimLoginManager.getInstance().logout();
            SessionPrefs.getInstance().remove("user_info");
            UserSession.sid = "";

            SessionPrefs.getInstance().remove("user_info");

            SessionPrefs.getInstance().remove(SID_KEY);
            UserSession.token = "";
            SessionPrefs.getInstance().remove(TOKEN_KEY);
            // Clearing the cached record makes the coin, fishball and coupon getters return 0.
            richInfo = null;
            SessionPrefs.getInstance().remove("rich_nfo");
            currentUser = null;
            if (userList != null) {
                userList.clear();
                userList = null;
            }
        }
    }

    /** The names the app's other callers use for the same session values. */
    public static String getAccessToken() {
        return getToken();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static User getUserInfo() {
        return getUser();
    }

    public static int getBalance() {
        // The balance is the coin count from the cached wealth record, or 0 when none is cached.
        return getCoin();
    }

    public static void updateCoin(int coin) {
        setCoin(coin);
    }

    /** Gives the session's user this uid, making an empty user when none is loaded. */
    public static void setUid(int uid) {
        // Reuses the loaded user when there is one so its other fields stay; otherwise a blank
        // User carries only the uid, which alone satisfies the uid part of isLoggedIn.
        User user = getUser() == null ? new User() : getUser();
        user.uid = uid;
        currentUser = user;
        saveUser(user);
    }
}
