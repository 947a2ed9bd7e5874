package com.cymevio.claw.share;

import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.config.ShareInfo;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.User;
import com.cymevio.pick.models.ProductBean;
import com.quararen.share.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Builds what a share sends from the server's share settings in {@link AppConfigManager}: the
 * type's template for the platform gives the title and text, with {nickname} filled in, and the
 * type's link gets its placeholders filled in. Type is a section of {@link ShareInfo}.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** The key of a platform's template: its code as the H5 pages name it. */
    public static String toPlatformLabel(SHARE_MEDIA media) {
        return SharePlatforms.toPlatformCode(media);
    }

    /** A played game, as its video page. */
    public static ShareContent createGameHistoryShare(String label, int type, GameHistoryBean history) {
        String url = AppConfigManager.getInstance().getVideoShareUrl(type)
                .replace("{orderId}", String.valueOf(history.getOrderId()))
                .replace("{playerUid}", String.valueOf(UserSession.getUid()))
                .replace("{type}", String.valueOf(type))
                .replace("{serverTime}", String.valueOf(System.currentTimeMillis() / 1000));
        return create(label, type, url, history.getWawa() == null ? null : history.getWawa().pic);
    }

    /** A room and its doll; time is when the share was asked for. */
    public static ShareContent createRoomShare(String label, int type, Room room, long time) {
        String url = AppConfigManager.getInstance().getShareUrl(type)
                .replace("{rid}", String.valueOf(room.id))
                .replace("{wwid}", room.wawa == null ? "" : String.valueOf(room.wawa.id))
                .replace("{serverTime}", String.valueOf(time));
        return create(label, type, url, room.wawa == null ? null : room.wawa.pic);
    }

    /** A recharge product, for a friend to pay for. */
    public static ShareContent createRechargeShare(String label, int type, RechargeProductItem product) {
        String url = AppConfigManager.getInstance().getShareUrl(type)
                .replace("{pid}", String.valueOf(product.getPid()));
        return create(label, type, url, product.getCornerIcon());
    }

    /** A product to vote for. */
    public static ShareContent createProductShare(String label, int type, ProductBean product) {
        String url = AppConfigManager.getInstance().getShareUrl(type)
                .replace("{id}", String.valueOf(product.getId()));
        return create(label, type, url, product.getIcon());
    }

    private static ShareContent create(String label, int type, String url, String imageUrl) {
        User user = UserSession.getUser();
        String nickname = user == null || user.nickname == null ? "" : user.nickname;
        ShareInfo.ShareConfig.Template template = AppConfigManager.getInstance().getShareTemplate(type, label);
        ShareContent content = new ShareContent();
        content.title = template.title == null ? "" : template.title.replace("{nickname}", nickname);
        content.description = template.description == null ? "" : template.description.replace("{nickname}", nickname);
        content.url = url.replace("{uid}", String.valueOf(UserSession.getUid()))
                .replace("{icode}", user == null || user.getIcode() == null ? "" : user.getIcode());
        content.imageUrl = imageUrl;
        return content;
    }
}
