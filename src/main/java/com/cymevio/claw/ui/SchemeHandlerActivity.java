/*
 * Routes a URI, from a push notification or a link, to the screen it names. It launches that
 * screen and finishes itself at the end of onCreate. launchFromPush attaches the push info and
 * reports a click event before starting it. handleIntent looks at the "target" query parameter
 * first and sends the URI to an outside app or the in-app browser. Without that parameter it maps
 * the exact URI path to a screen, and unknown paths fall back to the in-app browser. The
 * quick-start and room paths make network requests whose callbacks open the next screen after
 * finish has already been called; the quick-start dialog is kept in a field so onDestroy can
 * dismiss it.
 */
package com.cymevio.claw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.gallania.base.mta.event.EventPushClicked;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.api.RoomApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.models.doll.DisplayTransBean;
import com.cymevio.claw.models.push.PushInfo;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.fishball.FishBallActivity;
import com.cymevio.claw.ui.live.hero.HeroLiveActivity;
import com.cymevio.claw.ui.live.normal.LiveActivity;
import com.cymevio.claw.ui.live.pinball.PinballGameActivity;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.prizes.MyPrizesActivity;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.recharge.instead.InsteadChargeActivity;
import com.cymevio.claw.ui.setting.SettingActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.wish.WishActivity;
import com.cymevio.pick.ui.mine.MineChooseTasteActivity;
import com.cymevio.pick.ui.vote.ProductVoteActivity;

import java.util.Date;

public class SchemeHandlerActivity extends AppCompatActivity {
    private static String TAG = "SchemeHandlerActivity";

    private static final String TARGET_PARAM = "target";
    private static final String BROWSER_TARGET = "browser";

    /**
     * Intent extra key under which launchFromPush stores the PushInfo; handleIntent routes by the
     * URI alone.
     */
    private static String PUSH_INFO_KEY = TAG + "_KeyPushInfo";

    /**
     * Holds the dialog shown while quick start searches for a room, so onDestroy can dismiss it if
     * it is still on screen.
     */
    private ProgressDialog mQuickStartDialog;

    /**
     * Public, unlike the other paths, and passed unchanged to MainActivity.launchWithUri when
     * matched.
     */
    public static final String FIRST_RECHARGE_PATH = "/first/recharge";

    /**
     * The URI is always set as intent data. The click event is sent only when info is non-null and
     * isAvailable() returns true. If info has no payload, the event's content and url are recorded
     * as null.
     */
    public static void launchFromPush(Context ctx, Uri uri, PushInfo info) {
        Intent intent = new Intent(ctx, SchemeHandlerActivity.class);
        intent.setData(uri);
        if (info != null && info.isAvailable()) {
            intent.putExtra(PUSH_INFO_KEY, info);
            new EventPushClicked()
                    .setMessageId(info.messageId)
                    .setTaskId(info.taskId)
                    .setContent(info.payload == null? null: info.payload.content)
                    .setUrl(info.payload == null? null: info.payload.url)
                    .setTime(new Date())
                    .sendEvent();
        }
        ctx.startActivity(intent);
    }

    /**
     * Each path below is compared with Uri.getPath() by exact string equality in handleIntent's
     * switch. A path with a different case or an extra or missing slash therefore reaches the
     * default branch.
     */
    private static final String TASK_CENTER_PATH = "/taskcenter";
    /**
     * 私信
     */
    private static final String MESSAGE_PATH = "/message";
    private static final String SETTINGS_PATH = "/settings";
    private static final String QUICK_START_PATH = "/quickstart";
    private static final String LIVE_PATH = "/live";
    private static final String HERO_LIVE_PATH = "/herolive";
    private static final String CHARGE_PATH = "/charge";
    private static final String WISH_PATH = "/wish";
    private static final String DISPLAY_CASE_PATH = "/displaycase";
    private static final String MINE_DOLL_PATH = "/minedoll";
    private static final String FISH_BALL_PATH = "/fishball";
    private static final String INVITE_REWARDS_PATH = "/inviterewards";
    private static final String HOME_PAGE_PATH = "/homepage";
    /**
     * This path includes the page file name, so only that exact page opens with the navigation
     * hidden; other web pages go to the default branch.
     */
    private static final String ACT_SG_PATH = "/activity/act_sg/index.html";
    private static final String SELECTION_INDEX_PATH = "/selection/index";
    private static final String SELECTION_MINE_PATH = "/selection/mine/";
    private static final String INSTEAD_CHARGE_PATH = "/charge/instead";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Throwable thrown while routing is caught here, for example from Integer.parseInt on
        // a missing or non-numeric id, from a null path in the switch, or when no app can view the
        // URI. The activity still reaches finish.
        try {
            handleIntent(getIntent()); //处理Intent
        } catch (Throwable tr) {

        }
        // finish runs straight after routing, whether or not a screen was started. Network
        // callbacks started during routing run after this.
        finish();
    }

    @Override
    protected void onDestroy() {
        // onDestroy follows the finish above and can happen before the quick-start request
        // returns, so a dialog still showing is dismissed here.
        if (mQuickStartDialog != null && mQuickStartDialog.isShowing()) {
            mQuickStartDialog.dismiss();
        }
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        // A null intent or a URI with no data launches nothing, and the activity simply finishes.
        Uri uri = intent == null? null: intent.getData();
        if (uri != null) {
            String target = uri.getQueryParameter(TARGET_PARAM);
            // When target is present the path is ignored. Only the exact value "browser" opens the
            // URI outside the app; any other value, including an empty one, opens the whole URI in
            // the in-app browser with a title bar.
            if (target != null) { //以target参数为主
                if (BROWSER_TARGET.equals(target)) {
                    openExternalView(uri);//应用外打开
                }else {
                    openInAppBrowser(uri);//应用内打开
                }
            } else { //检查Path
                // Example: a URI with path "/live" and query rid=12 reaches the LIVE_PATH case,
                // and openLiveRoom(12) loads room 12. An opaque URI has a null path, which makes
                // the switch throw; onCreate catches it.
                switch (uri.getPath()) {
                    case HOME_PAGE_PATH:
                        String tabId = uri.getQueryParameter("tabId");
                        // tabId must be a decimal integer. If it is absent or non-numeric,
                        // parseInt throws, onCreate catches it, and no screen opens.
                        MainActivity.launchWithTab(this, Integer.parseInt(tabId));
                        break;
                    case TASK_CENTER_PATH:
                        BrowserActivity.start(this, AppConstants.WebUrls.TASK_URL);
                        break;
                    case SETTINGS_PATH:
                        SettingActivity.start(this);
                        break;
                    case MESSAGE_PATH:
                        String uid = uri.getQueryParameter("uid");
                        // The uid string is passed to the chat screen as a one-to-one session id
                        // without any check.
                        NimUIKit.startChatting(this, uid, SessionTypeEnum.P2P, null);
                        break;
                    case QUICK_START_PATH:
                        quickStart();
                        break;
                    case LIVE_PATH:
                        String rid = uri.getQueryParameter("rid");
                        // The rid query value must parse as an int for the room to be fetched;
                        // otherwise nothing opens.
                        int roomId = Integer.parseInt(rid);
                        openLiveRoom(roomId);
                        break;
                    case HERO_LIVE_PATH:
                        String herorid = uri.getQueryParameter("rid");
                        int heroroomId = Integer.parseInt(herorid);
                        openHeroLiveRoom(heroroomId);
                        break;
                    case CHARGE_PATH:
                        RechargeActivity.start(this);
                        break;
                    case FIRST_RECHARGE_PATH:
                        // Only the path constant, not the full URI or its query, is handed to
                        // MainActivity.
                        MainActivity.launchWithUri(this, FIRST_RECHARGE_PATH);
                        break;
                    case MINE_DOLL_PATH:
                        //我的娃娃
                        startActivity(new Intent(this, MyPrizesActivity.class));
                        break;
                    case DISPLAY_CASE_PATH:
                        //展示柜
                        String getUid = uri.getQueryParameter("uid");
                        DisplayTransBean displayTransBean = new DisplayTransBean();
                        // The uid query value must parse as an int to fill the bean that
                        // DisplayActivity receives.
                        displayTransBean.uid = Integer.parseInt(getUid);
                        startActivity(DisplayActivity.getStartIntent(this, displayTransBean));
                        break;
                    case FISH_BALL_PATH:
                        //鱼球
                        FishBallActivity.start(this);
                        break;
                    case INVITE_REWARDS_PATH:
                        //邀请有奖
                        BrowserActivity.start(this, new BrowserLauncherBuilder()
                                .setUrl(AppConstants.WebUrls.INVITATION_SHARE_URL)
                                .setShowTitleBar(true)
                                .setHideNavigation(true));
                        break;
                    case WISH_PATH:
                        WishActivity.start(this);
                        break;
                    case ACT_SG_PATH:
                        // The complete URI, including its host and query, is loaded as the page
                        // URL.
                        BrowserActivity.start(this, new BrowserLauncherBuilder()
                                .setUrl(uri.toString())
                                .setHideNavigation(true));
                        break;

                    case  SELECTION_INDEX_PATH:
                        //进入精选列表页
                        String category = uri.getQueryParameter("category");
                        // category is null when the query parameter is absent, and is passed on
                        // as-is.
                        startActivity(ProductVoteActivity.start(this, category));
                        break;
                    case  SELECTION_MINE_PATH:

                        MineChooseTasteActivity.start(this);
                        break;
                    case INSTEAD_CHARGE_PATH:
                        InsteadChargeActivity.start(this, "banner");
                        break;
                    default:
                        // Unknown paths open the full URI in the in-app browser with default
                        // launcher options, unlike the target branch, which turns the title bar
                        // on.
                        BrowserActivity.start(this, new BrowserLauncherBuilder().setUrl(uri.toString()));
                        break;
                }
            }
        }
    }

    /**
     * 应用内浏览器打开
     * @param uri
     */
    private void openInAppBrowser(Uri uri) {
        BrowserActivity.start(this, new BrowserLauncherBuilder().setUrl(uri.toString()).setShowTitleBar(true));
    }

    /**
     * 应用外打开
     * @param uri
     */
    private void openExternalView(Uri uri) {
        // ACTION_VIEW lets the system choose an app for the URI. If no app handles it,
        // startActivity throws, and onCreate's catch absorbs it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    private void quickStart() {
        // Only a logged-in user gets a room request; otherwise the login screen opens and no
        // request is made.
        if (UserSession.isLoggedIn()) {
            joinRandomRoom();
        } else {
            LoginActivity.start(this);
        }
    }

    private void joinRandomRoom() {
        // The dialog is attached to this activity, which is already finishing, and is kept in the
        // field so onDestroy can also dismiss it.
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.search_empty_room));
        mQuickStartDialog = dialog;
        // onSuccess opens the returned room. onFinish runs after the request with its outcome and,
        // when the request failed, shows a toast. The dialog is dismissed here too.
        GameApi.quickStartRoom(new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                openRandomRoom(room);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    // Failure code 1 gets the fixed busy text; every other failure shows the
                    // message from the response.
                    if (info.getCode() == 1) {
                        ToastUtil.showToastRes(SchemeHandlerActivity.this, R.string.busy_tips);
                    } else {
                        ToastUtil.showToast(SchemeHandlerActivity.this, info.getMessage());
                    }
                }
                dialog.dismiss();
            }
        });

    }

    private void openRandomRoom(Room room) {
        // Pinball rooms open their own game screen; every other room opens LiveActivity.
        if (room.isPinBallRoom()) {
            PinballGameActivity.launch(SchemeHandlerActivity.this, room);
        } else {
            LiveActivity.start(SchemeHandlerActivity.this, room);
        }
    }

    private void openLiveRoom(int roomId) {
        // The anonymous callback declares its own openLiveRoom(Room), which is separate from this
        // method's openLiveRoom(int). A failed lookup shows the response message; a successful one
        // enters the room only if its id is positive.
        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                openLiveRoom(room);
            }
            private void openLiveRoom(Room room) {
                // An id of zero or below is treated as no room: nothing is launched and no message
                // is shown.
                if (room.id > 0) {
                    LiveLaunchUtils.enterRoom(SchemeHandlerActivity.this, room);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(SchemeHandlerActivity.this, info.getMessage());
                }
            }
        });
    }

    /**
     * Works like openLiveRoom, but a room with a positive id opens the hero live screen instead of
     * going through LiveLaunchUtils.
     */
    private void openHeroLiveRoom(int roomId) {
        RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
            @Override
            public void onSuccess(Room room) {
                openHeroRoom(room);
            }
            private void openHeroRoom(Room room) {
                if (room.id > 0) {
                    HeroLiveActivity.launch(SchemeHandlerActivity.this, room);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(SchemeHandlerActivity.this, info.getMessage());
                }
            }
        });
    }
}
