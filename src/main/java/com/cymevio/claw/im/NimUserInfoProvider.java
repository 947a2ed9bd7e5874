/*
 * Answers NIM user-info lookups from the SDK's local UserService cache. Each hit is wrapped so the
 * avatar URL comes back in small-image form through UrlUtils, while every other field passes
 * through unchanged. A miss returns null and starts a fetch for that account, so a later call can
 * succeed once the SDK has stored the result. The notifier avatar reuses getUserInfo and reads
 * only the image loader's cache. Team icons and notifier display names always return null.
 */
package com.cymevio.claw.im;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.UrlUtils;

import java.util.Collections;
import java.util.Map;

/**
 * 用户信息提供者
 */

public class NimUserInfoProvider implements UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String account) {
        NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(account);
        if (user == null) {
            // The fetch is not awaited, so this call still returns null for the missing account.
            NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account));
        }
        return user != null ? new UserInfoWrapper(user) : null;
    }

    @Override
    public int getDefaultIconResId() {
        // Resource returned to the SDK as the default portrait.
        return R.mipmap.pic_portrait;
    }

    @Override
    public Bitmap getTeamIcon(String tid) {
        return null;
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(String account) {
        UserInfo user = getUserInfo(account);
        // Returns null for an unknown account or an empty avatar, and never loads an image, only
        // reads the cache.
        return (user != null && !TextUtils.isEmpty(user.getAvatar())) ? com.netease.nim.uikit.ImageLoaderKit.getNotificationBitmapFromCache(user) : null;
    }

    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        return null;
    }

    /**
     * Non-static inner wrapper that delegates every getter to the wrapped NimUserInfo.
     */
    private class UserInfoWrapper implements NimUserInfo {

        private NimUserInfo nimUserInfo;

        public UserInfoWrapper(NimUserInfo userInfo) {
            nimUserInfo = userInfo;
        }

        @Override
        public String getAccount() {
            return nimUserInfo.getAccount();
        }

        @Override
        public String getName() {
            return nimUserInfo.getName();
        }

        @Override
        public String getAvatar() {
            // The only changed field; this small-image URL is also what the notifier avatar check
            // sees.
            return UrlUtils.toSmallImageUrl(nimUserInfo.getAvatar());
        }

        @Override
        public String getSignature() {
            return nimUserInfo.getSignature();
        }

        @Override
        public GenderEnum getGenderEnum() {
            return nimUserInfo.getGenderEnum();
        }

        @Override
        public String getEmail() {
            return nimUserInfo.getEmail();
        }

        @Override
        public String getBirthday() {
            return nimUserInfo.getBirthday();
        }

        @Override
        public String getMobile() {
            return nimUserInfo.getMobile();
        }

        @Override
        public String getExtension() {
            return nimUserInfo.getExtension();
        }

        @Override
        public Map<String, Object> getExtensionMap() {
        	return nimUserInfo.getExtensionMap();
        }

    }

}
