/*
 * Holds the addresses of the app's H5 pages, each built once from ServerConfig.h5Api when WebUrls
 * is first used; the nested class keeps them apart from any other constants.
 */
package com.cymevio.claw.utils;

/**
 * App-wide constants.
 */
public class AppConstants {
    /** The H5 pages, under ServerConfig.h5Api. */
    public static class WebUrls {
        public static final String ABOUT_URL = ServerConfig.h5Api + "/about.html";
        public static final String ADD_SELECTION_URL = ServerConfig.h5Api + "/selection/add.html";
        public static final String APPEAL_TQ_URL = ServerConfig.h5Api + "/appeal/tq.html";
        public static final String APPEAL_URL = ServerConfig.h5Api + "/appeal/index.html";
        public static final String CHARM_RANKING_URL = ServerConfig.h5Api + "/charm/ranking.html";
        public static final String CHARM_RULES_URL = ServerConfig.h5Api + "/charm/rules.html";
        public static final String DAILY_RECHARGE_URL = ServerConfig.h5Api + "/recharge/daily.html";
        public static final String DEBRIS_RECORD_URL = ServerConfig.h5Api + "/debris/record.html";
        public static final String FEEDBACK_URL = ServerConfig.h5Api + "/feedback.html";
        public static final String FILLING_RECORD_URL = ServerConfig.h5Api + "/recharge/filling_record.html";
        public static final String FISHBALL_HISTORY_URL = ServerConfig.h5Api + "/fishball/history.html";
        public static final String HELP_URL = ServerConfig.h5Api + "/help.html";
        public static final String INVITATION_SHARE_URL = ServerConfig.h5Api + "/invitation/share.html";
        public static final String INVITATION_USE_URL = ServerConfig.h5Api + "/invitation/use.html";
        public static final String LEVEL_RULES_URL = ServerConfig.h5Api + "/level/rules.html";
        public static final String LEVEL_URL = ServerConfig.h5Api + "/level/index.html";
        /**
         * Opened by OrderWebLauncher, which adds orderId, video, type and machineType to it as URL
         * arguments.
         */
        public static final String OPENED_RECORD_URL = ServerConfig.h5Api + "/pinball/opened_record.html";
        public static final String PURCHASE_HISTORY_URL = ServerConfig.h5Api + "/recharge/purchase_history.html";
        public static final String SELECTION_URL = ServerConfig.h5Api + "/selection/index.html";
        /**
         * Opened by WebLauncher.start for the task page.
         */
        public static final String TASK_URL = ServerConfig.h5Api + "/task/index.html";
        public static final String USER_AGREEMENT_URL = ServerConfig.h5Api + "/agreement.html";
    }
}
