/*
 * Share settings for each share scenario. Every ShareConfig field holds a share URL and a map of
 * string keys to title and description templates. The SHARE_TYPE constants number seven scenarios
 * from 0 to 6, and seven ShareConfig fields sit beside them, one per scenario name.
 */
package com.cymevio.claw.models.config;

import java.util.Map;

public class ShareInfo {

    /**
     * Share-type codes from 0 to 6, one per scenario.
     */
    public static final int SHARE_TYPE_ROOM = 0x00;                              // 房间分享
    public static final int SHARE_TYPE_GAME_DETAIL = 0x01;                       // 战绩明细
     public static final int SHARE_TYPE_PLAY_RESULT = 0x02;                       // 战绩列表
    public static final int SHARE_TYPE_INVITATION = 0x03;                        // 邀请
    public static final int SHARE_TYPE_LIVING_ROOM = 0x04;                       // 房间直播
    public static final int SHARE_TYPE_LIVING_ICPAYMENT = 0x05;                  // 抓取瞬间直播
    public static final int SHARE_TYPE_LIVING_SELECTION = 0x06;                  // 精选直播


    public ShareConfig room;
    public ShareConfig gameDetail;
    public ShareConfig playResult;

    public ShareConfig invitation;
    public ShareConfig live;
    public ShareConfig icpayment;
    public ShareConfig selection;


    /**
     * One scenario's settings: the link to share plus its keyed text templates.
     */
    public static class ShareConfig {
        public String shareUrl;
        public Map<String, Template> template;

        public static class Template {
            public String description;
            public String title;
        }
    }
}
