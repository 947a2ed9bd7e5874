/*
 * Turns a layout's inflated root view, or its array of root views, into the matching typed binding
 * object, and converts between tag strings, R.layout ids and property names. A lookup in
 * getDataBinder first turns the R.layout id into a small private code through layoutIdToCode. It
 * then requires the root view's tag to equal that layout's "layout/<name>_0" string before it
 * builds the binding class chosen by the code. getLayoutId goes the other way, from tag string to
 * R.layout id, and convertBrIdToString maps numeric property ids to names. Every table is filled
 * once in a static initializer, and nothing in this class writes to it afterwards.
 */
package com.cymevio.claw;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.cymevio.claw.databinding.ActivityAddressChooseBinding;
import com.cymevio.claw.databinding.ActivityAddressManagerBinding;
import com.cymevio.claw.databinding.AccountSafetyBindingImpl;
import com.cymevio.claw.databinding.ActivityBigAvatarBinding;
import com.cymevio.claw.databinding.ActivityBindPhoneBinding;
import com.cymevio.claw.databinding.ActivityBindPhoneSucceedBinding;
import com.cymevio.claw.databinding.ActivityChangeFloorBinding;
import com.cymevio.claw.databinding.ActivityDebrisBinding;
import com.cymevio.claw.databinding.ActivityDisplayBinding;
import com.cymevio.claw.databinding.ActivityDollFragmentsBinding;
import com.cymevio.claw.databinding.ActivityDollFragmentsDetailBinding;
import com.cymevio.claw.databinding.ActivityDynamicAvatarBinding;
import com.cymevio.claw.databinding.ActivityFishBallBinding;
import com.cymevio.claw.databinding.ActivityGameComplainBinding;
import com.cymevio.claw.databinding.ActivityGameDetailBinding;
import com.cymevio.claw.databinding.RecyclerContainerBinding;
import com.cymevio.claw.databinding.GiftResultBinding;
import com.cymevio.claw.databinding.SurfaceViewBinding;
import com.cymevio.claw.databinding.LiveRoomBinding;
import com.cymevio.claw.databinding.WwFragmentBindingImpl;
import com.cymevio.claw.databinding.ImagePagerBindingImpl;
import com.cymevio.claw.databinding.InfoEditBindingImpl;
import com.cymevio.claw.databinding.InsteadChargeBindingImpl;
import com.cymevio.claw.databinding.LevelCenterBindingImpl;
import com.cymevio.claw.databinding.ActivityLoginBindingImpl;
import com.cymevio.claw.databinding.ActivityLoginByPhoneBindingImpl;
import com.cymevio.claw.databinding.ActivityLoginPhoneBindingImpl;
import com.cymevio.claw.databinding.ActivityMainBindingImpl;
import com.cymevio.claw.databinding.MyPrizesBindingImpl;
import com.cymevio.claw.databinding.OrderConfirmBindingImpl;
import com.cymevio.claw.databinding.PinballGameBindingImpl;
import com.cymevio.claw.databinding.ActivityProfileEditBinding;
import com.cymevio.claw.databinding.ActivityRechageBinding;
import com.cymevio.claw.databinding.ActivityReportHelpBinding;
import com.cymevio.claw.databinding.ActivityScreenshotShareBinding;
import com.cymevio.claw.databinding.SettingsActivityBinding;
import com.cymevio.claw.databinding.SplashActivityBindingImpl;
import com.cymevio.claw.databinding.WishActivityBindingImpl;
import com.cymevio.claw.databinding.AngleViewBindingImpl;
import com.cymevio.claw.databinding.BottomBarBindingImpl;
import com.cymevio.claw.databinding.RechargeSuccessDialogBindingImpl;
import com.cymevio.claw.databinding.CatchResultDialogBindingImpl;
import com.cymevio.claw.databinding.CatchResultChristmasViewerDialogBindingImpl;
import com.cymevio.claw.databinding.DialogCatchResultViewerFirstBinding;
import com.cymevio.claw.databinding.DialogChoseBettingBinding;
import com.cymevio.claw.databinding.DialogCollectDoneBinding;
import com.cymevio.claw.databinding.DialogFirstChargeBinding;
import com.cymevio.claw.databinding.DialogFirstChargeSuccessBinding;
import com.cymevio.claw.databinding.DialogGameResultBonusBinding;
import com.cymevio.claw.databinding.DialogGameResultDollFragmentBinding;
import com.cymevio.claw.databinding.GameResultFailedBindingImpl;
import com.cymevio.claw.databinding.GameResultSuccessBindingImpl;
import com.cymevio.claw.databinding.GameSuccessBindingImpl;
import com.cymevio.claw.databinding.DialogImageBinding;
import com.cymevio.claw.databinding.DialogNoviceBinding;
import com.cymevio.claw.databinding.DialogNoviceResultBinding;
import com.cymevio.claw.databinding.DialogOfficialMessageTipBinding;
import com.cymevio.claw.databinding.DialogOpenBagBinding;
import com.cymevio.claw.databinding.DialogPackDetialBinding;
import com.cymevio.claw.databinding.DialogPaymentBinding;
import com.cymevio.claw.databinding.DialogPinballBettingGameResultBinding;
import com.cymevio.claw.databinding.DialogPinballResultBinding;
import com.cymevio.claw.databinding.DialogRechargeBinding;
import com.cymevio.claw.databinding.DialogShareBottomBinding;
import com.cymevio.claw.databinding.DialogUpdateBindingImpl;
import com.cymevio.claw.databinding.DollDisplayViewBinding;
import com.cymevio.claw.databinding.ActivityDollDetailBindingImpl;
import com.cymevio.claw.databinding.FlowItemBindingImpl;
import com.cymevio.claw.databinding.FragmentDisplayShareBinding;
import com.cymevio.claw.databinding.FragmentDollDetailBinding;
import com.cymevio.claw.databinding.FragmentExchangeBinding;
import com.cymevio.claw.databinding.FragmentExchangeDialogBinding;
import com.cymevio.claw.databinding.FragmentExpressInfoBinding;
import com.cymevio.claw.databinding.FragmentHomeBinding;
import com.cymevio.claw.databinding.FragmentHomeHeaderBinding;
import com.cymevio.claw.databinding.AddressItemBindingImpl;
import com.cymevio.claw.databinding.HomePagerBindingImpl;
import com.cymevio.claw.databinding.MpT1BindingImpl;
import com.cymevio.claw.databinding.PersonalFragmentBindingImpl;
import com.cymevio.claw.databinding.FragmentPinballRecordBindingImpl;
import com.cymevio.claw.databinding.FragmentRechargeContentBindingImpl;
import com.cymevio.claw.databinding.FragmentRecordBindingImpl;
import com.cymevio.claw.databinding.GuideActivityPlayBindingImpl;
import com.cymevio.claw.databinding.IncludeBetTipsBindingImpl;
import com.cymevio.claw.databinding.DialogUserCardLevelBindingImpl;
import com.cymevio.claw.databinding.ExpressTopBindingImpl;
import com.cymevio.claw.databinding.FragmentToolbarBindingImpl;
import com.cymevio.claw.databinding.LivePanelEditBindingImpl;
import com.cymevio.claw.databinding.IncludeLivePanelInputBinding;
import com.cymevio.claw.databinding.IncludeToolbarCenterBindingImpl;
import com.cymevio.claw.databinding.ItemAddressBindingImpl;
import com.cymevio.claw.databinding.ItemAddressEditBindingImpl;
import com.cymevio.claw.databinding.ItemBettingBinding;
import com.cymevio.claw.databinding.ItemBettingLayoutBindingImpl;
import com.cymevio.claw.databinding.ItemClosedRecordBindingImpl;
import com.cymevio.claw.databinding.ItemComplainReasonBinding;
import com.cymevio.claw.databinding.ItemDailyTaskBinding;
import com.cymevio.claw.databinding.ItemDebrisCommonBinding;
import com.cymevio.claw.databinding.ItemDebrisFourBinding;
import com.cymevio.claw.databinding.ItemDebrisThirdBinding;
import com.cymevio.claw.databinding.ItemDebrisTwoBinding;
import com.cymevio.claw.databinding.ItemDetailMsgBindingImpl;
import com.cymevio.claw.databinding.ItemDisplayCaseBinding;
import com.cymevio.claw.databinding.ItemDisplayShareBottomViewBinding;
import com.cymevio.claw.databinding.ItemDisplayTopViewBinding;
import com.cymevio.claw.databinding.ItemDollIconBinding;
import com.cymevio.claw.databinding.ItemDollItemViewBinding;
import com.cymevio.claw.databinding.ItemDollfragmentsBinding;
import com.cymevio.claw.databinding.ItemDollfragmentsDetailBinding;
import com.cymevio.claw.databinding.ItemExchangePrizeBinding;
import com.cymevio.claw.databinding.ItemExchangePrizeNewBinding;
import com.cymevio.claw.databinding.ItemExpressDetailBinding;
import com.cymevio.claw.databinding.FishBallItemBindingImpl;
import com.cymevio.claw.databinding.FishBallTopViewBindingImpl;
import com.cymevio.claw.databinding.ItemGameRecordBindingImpl;
import com.cymevio.claw.databinding.ItemListRecordBindingImpl;
import com.cymevio.claw.databinding.MarqueeNoticeBindingImpl;
import com.cymevio.claw.databinding.ItemOpenedRecordBindingImpl;
import com.cymevio.claw.databinding.ItemPackBindingImpl;
import com.cymevio.claw.databinding.ItemPinballBindingImpl;
import com.cymevio.claw.databinding.ItemPinballGameRecordBindingImpl;
import com.cymevio.claw.databinding.ItemPrizeBindingImpl;
import com.cymevio.claw.databinding.ItemPrizeButtonBinding;
import com.cymevio.claw.databinding.ItemPrizeCountBinding;
import com.cymevio.claw.databinding.ItemPrizeSelectBinding;
import com.cymevio.claw.databinding.ItemPrizeTitleBinding;
import com.cymevio.claw.databinding.ItemRecentMsgBindingImpl;
import com.cymevio.claw.databinding.ItemRechargeProductBindingImpl;
import com.cymevio.claw.databinding.PackBindingImpl;
import com.cymevio.claw.databinding.ItemRechargeProductCardBindingImpl;
import com.cymevio.claw.databinding.ItemRecommendRoomBindingImpl;
import com.cymevio.claw.databinding.ItemRoomBinding;
import com.cymevio.claw.databinding.ItemRoomEnterBindingImpl;
import com.cymevio.claw.databinding.ItemShareViewBinding;
import com.cymevio.claw.databinding.ItemTopDollDetailBinding;
import com.cymevio.claw.databinding.ItemVpGridIvBinding;
import com.cymevio.claw.databinding.ItemWawaCollectDoneBinding;
import com.cymevio.claw.databinding.ItemWawaSizeBinding;
import com.cymevio.claw.databinding.ItemWishImgLayoutBinding;
import com.cymevio.claw.databinding.LayoutBettingItemBinding;
import com.cymevio.claw.databinding.LayoutBettingMultipleBinding;
import com.cymevio.claw.databinding.LayoutCustomItemBinding;
import com.cymevio.claw.databinding.LayoutRecyclerviewBinding;
import com.cymevio.claw.databinding.LayoutShareBottomBinding;
import com.cymevio.claw.databinding.LayoutVideoPlayerBinding;
import com.cymevio.claw.databinding.LevelIncludeUpgradeBindingImpl;
import com.cymevio.claw.databinding.LevelUpgradeFragmentBindingImpl;
import com.cymevio.claw.databinding.ListItemHeadLineBindingImpl;
import com.cymevio.claw.databinding.ListItemLevelInfoBindingImpl;
import com.cymevio.claw.databinding.LoginItemViewLayoutBindingImpl;
import com.cymevio.claw.databinding.LoginLayoutTaskDailyBinding;
import com.cymevio.claw.databinding.MineProductsFragmentLayoutBinding;
import com.cymevio.claw.databinding.FragmentBinding;
import com.cymevio.claw.databinding.MineBinding;
import com.cymevio.claw.databinding.PickActivityProductVoteBinding;
import com.cymevio.claw.databinding.PickRecyclerItemProductBinding;
import com.cymevio.claw.databinding.PinballActivityResultListBinding;
import com.cymevio.claw.databinding.MainTabsBindingImpl;
import com.cymevio.claw.databinding.RecommendDollTopLinearBinding;
import com.cymevio.claw.databinding.InsteadChargeItemBindingImpl;
import com.cymevio.claw.databinding.LevelIndicatorItemBindingImpl;
import com.cymevio.claw.databinding.PrivilegeItemBindingImpl;
import com.cymevio.claw.databinding.RvItemFirstChargeBinding;
import com.cymevio.claw.databinding.TasteMineChooseActivityBinding;
import com.cymevio.claw.databinding.TasteRecyclerItemProductBinding;
import com.cymevio.claw.databinding.TasteTabCustomViewBinding;
import com.cymevio.claw.databinding.ViewCountdownBinding;
import com.cymevio.claw.databinding.ViewCustomEmptyBinding;
import com.cymevio.claw.databinding.ViewRedPacketProgressBinding;
import com.cymevio.claw.databinding.ViewRedPacketUpDownBinding;
import com.cymevio.claw.databinding.WwManagerFragmentLayoutBinding;

import java.util.HashMap;

/**
 * Every layout handled here needs three matching entries. The first is a put in layoutIdToCode
 * from its R.layout id to a positive code. The second is a case for that code in the single-View
 * getDataBinder switch, which checks the tag and builds the binding. The third is a put in
 * InnerLayoutIdLookup from the same tag string back to the R.layout id. Without the first entry,
 * getDataBinder returns null for the layout. Without the second, it throws on a null tag and
 * returns null on any other tag. Without the third, getLayoutId returns 0 for that tag.
 */
public class ClawDataBinderMapper extends DataBinderMapper {
    /**
     * These private codes are used only as switch labels. Each must be a distinct positive int,
     * because 0 is what SparseIntArray.get returns for a key that was never put. A layout given
     * code 0 would look exactly like one this mapper does not handle. The values run from 1 to 171
     * without gaps, and their order has no meaning. LAYOUT_CUSTOM_ITEM is one of seven codes that
     * have a case in both getDataBinder overloads.
     */
    private static final int LAYOUT_CUSTOM_ITEM = 1;
    private static final int LAYOUT_FRAGMENT_DOLL_DETAIL = 2;
    private static final int LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL = 3;
    private static final int LAYOUT_DIALOG_CATCH_RESULT_VIEWER_CHRISTMAS = 4;
    private static final int LAYOUT_DIALOG_SHARE_BOTTOM = 5;
    private static final int LAYOUT_DIALOG_COLLECT_DONE = 6;
    private static final int LAYOUT_PICK_RECYCLER_ITEM_PRODUCT = 7;
    private static final int LAYOUT_RV_ITEM_FIRST_CHARGE = 8;
    private static final int LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP = 9;
    private static final int LAYOUT_DIALOG_GAME_SUCCESS = 10;
    private static final int LAYOUT_DIALOG_CARD_RECHARGE_SUCCESS = 11;
    private static final int LAYOUT_ITEM_DOLL_ICON = 12;
    private static final int LAYOUT_VIEW_CUSTOM_EMPTY = 13;
    private static final int LAYOUT_ACTIVITY_REPORT_HELP = 14;
    private static final int LAYOUT_ITEM_WAWA_SIZE = 15;
    /**
     * This code also has a case in the View[] overload. Its binding class is always built from a
     * View array, so the single-View path wraps the one root view in a one-element array.
     */
    private static final int LAYOUT_ANGLE_VIEW = 16;
    private static final int LAYOUT_ITEM_BETTING = 17;
    private static final int LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS = 18;
    private static final int LAYOUT_ITEM_DOLL_ITEM_VIEW = 19;
    private static final int LAYOUT_ACTIVITY_FISH_BALL = 20;
    private static final int LAYOUT_FRAGMENT_HOME_HEADER = 21;
    private static final int LAYOUT_FRAGMENT_EXCHANGE = 22;
    private static final int LAYOUT_DIALOG_PINBALL_BETTING_GAME_RESULT = 23;
    private static final int LAYOUT_ACTIVITY_CHANGE_FLOOR = 24;
    private static final int LAYOUT_ITEM_RECHARGE_PRODUCT = 25;
    /**
     * The case for this code builds AddressItemBindingImpl, whose name does not follow
     * activity_address_edit. Binding class names in this file often differ from layout names, so
     * find a layout's binding class through its case in the switch, not from its name.
     */
    private static final int LAYOUT_ACTIVITY_ADDRESS_EDIT = 26;
    private static final int LAYOUT_DIALOG_GAME_RESULT_FAILED = 27;
    private static final int LAYOUT_ACTIVITY_INFO_EDIT = 28;
    private static final int LAYOUT_ACTIVITY_MAIN = 29;
    private static final int LAYOUT_DIALOG_IMAGE = 30;
    /**
     * Code 31 is matched in the switch to WwFragmentBindingImpl. This is another pair where the
     * layout name and the binding class name share nothing, so renaming either side means editing
     * that case by hand.
     */
    private static final int LAYOUT_ACTIVITY_HISTORY_LAYOUT = 31;
    private static final int LAYOUT_DIALOG_GAME_RESULT_BONUS = 32;
    private static final int LAYOUT_ACTIVITY_ADDRESS_CHOOSE = 33;
    private static final int LAYOUT_ACTIVITY_IMAGE_PAGER = 34;
    private static final int LAYOUT_FRAGMENT_HOME = 35;
    private static final int LAYOUT_ACTIVITY_WISH = 36;
    private static final int LAYOUT_ITEM_ADDRESS_EDIT = 37;
    private static final int LAYOUT_PINBALL_ACTIVITY_RESULT_LIST = 38;
    private static final int LAYOUT_LOGIN_LAYOUT_TASK_DAILY = 39;
    private static final int LAYOUT_LAYOUT_SHARE_BOTTOM = 40;
    private static final int LAYOUT_DIALOG_GAME_RESULT_SUCCESS = 41;
    private static final int LAYOUT_DIALOG_PAYMENT = 42;
    private static final int LAYOUT_ACTIVITY_DOLL_DETAIL = 43;
    private static final int LAYOUT_ACTIVITY_DISPLAY = 44;
    private static final int LAYOUT_ITEM_SHARE_VIEW = 45;
    private static final int LAYOUT_FRAGMENT_RECORD = 46;
    private static final int LAYOUT_INCLUDE_LIVE_PANEL_INPUT = 47;
    private static final int LAYOUT_ACTIVITY_ORDER_CONFIRM = 48;
    private static final int LAYOUT_FRAGMENT_DISPLAY_SHARE = 49;
    private static final int LAYOUT_MINE_PRODUCTS_FRAGMENT_LAYOUT = 50;
    private static final int LAYOUT_ACTIVITY_ACCOUNT_SAFETY = 51;
    private static final int LAYOUT_ITEM_LIST_RECORD = 52;
    private static final int LAYOUT_ITEM_DETAIL_MSG = 53;
    private static final int LAYOUT_ITEM_PACK = 54;
    private static final int LAYOUT_ACTIVITY_GAME_DETAIL = 55;
    private static final int LAYOUT_FRAGMENT_MP_T1 = 56;
    private static final int LAYOUT_ITEM_RECENT_MSG = 57;
    private static final int LAYOUT_INCLUDE_EXPRESS_TOP = 58;
    private static final int LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL = 59;
    private static final int LAYOUT_ITEM_DEBRIS_COMMON = 60;
    private static final int LAYOUT_ITEM_EXPRESS_DETAIL = 61;
    private static final int LAYOUT_DIALOG_RECHARGE = 62;
    private static final int LAYOUT_ITEM_PRIZE_SELECT = 63;
    private static final int LAYOUT_ACTIVITY_LOGIN = 64;
    private static final int LAYOUT_ACTIVITY_BACK_PACK = 65;
    private static final int LAYOUT_ACTIVITY_SCREENSHOT_SHARE = 66;
    /**
     * Code 67 is one of the seven multi-root codes. Its binding, ItemRoomEnterBindingImpl, takes a
     * View array in both overloads.
     */
    private static final int LAYOUT_ITEM_ROOM_ENTER = 67;
    private static final int LAYOUT_GUIDE_ACTIVITY_PLAY = 68;
    private static final int LAYOUT_ACTIVITY_BIG_AVATAR = 69;
    private static final int LAYOUT_LEVEL_INCLUDE_UPGRADE_LAYOUT = 70;
    private static final int LAYOUT_ITEM_VP_GRID_IV = 71;
    private static final int LAYOUT_TASTE_TAB_CUSTOM_VIEW = 72;
    private static final int LAYOUT_FRAGMENT_PERSONAL = 73;
    private static final int LAYOUT_INCLUDE_BET_TIPS = 74;
    private static final int LAYOUT_DIALOG_PACK_DETIAL = 75;
    private static final int LAYOUT_RECOMMEND_DOLL_TOP_LAYOUT = 76;
    private static final int LAYOUT_ITEM_BETTING_LAYOUT = 77;
    private static final int LAYOUT_ITEM_EXCHANGE_PRIZE_NEW = 78;
    private static final int LAYOUT_ITEM_RECHARGE_PRODUCT_CARD = 79;
    private static final int LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL = 80;
    private static final int LAYOUT_ACTIVITY_RECHAGE = 81;
    private static final int LAYOUT_ITEM_OPENED_RECORD = 82;
    private static final int LAYOUT_DIALOG_OPEN_BAG = 83;
    private static final int LAYOUT_DIALOG_NOVICE = 84;
    private static final int LAYOUT_DIALOG_CHOSE_BETTING = 85;
    private static final int LAYOUT_DIALOG_FIRST_CHARGE = 86;
    private static final int LAYOUT_ITEM_DEBRIS_THIRD = 87;
    /**
     * Code 88 is bound to RecyclerContainerBinding; the case, not any naming rule, ties the two
     * together.
     */
    private static final int LAYOUT_ACTIVITY_GAME_HISTORY = 88;
    private static final int LAYOUT_ACTIVITY_LEVEL_CENTER = 89;
    private static final int LAYOUT_ACTIVITY_LOGIN_BY_PHONE = 90;
    private static final int LAYOUT_ITEM_TOP_DOLL_DETAIL = 91;
    private static final int LAYOUT_INCLUDE_LIVE_PANEL_EDIT = 92;
    private static final int LAYOUT_DOLL_DISPLAY_VIEW = 93;
    private static final int LAYOUT_ACTIVITY_ADDRESS_MANAGER = 94;
    private static final int LAYOUT_VIEW_COUNTDOWN = 95;
    private static final int LAYOUT_ACTIVITY_MY_PRIZES = 96;
    private static final int LAYOUT_LEVEL_UPGRADE_FRAGMENT = 97;
    private static final int LAYOUT_DIALOG_CATCH_RESULT = 98;
    private static final int LAYOUT_ACTIVITY_PINBALL_GAME = 99;
    private static final int LAYOUT_FRAGMENT_PINBALL_RECORD = 100;
    private static final int LAYOUT_ACTIVITY_DEBRIS = 101;
    private static final int LAYOUT_ACTIVITY_GAME_COMPLAIN = 102;
    private static final int LAYOUT_ITEM_DEBRIS_FOUR = 103;
    private static final int LAYOUT_INCLUDE_FRAGMENT_TOOLBAR = 104;
    private static final int LAYOUT_LAYOUT_RECYCLERVIEW = 105;
    private static final int LAYOUT_ACTIVITY_PROFILE_EDIT = 106;
    /**
     * Code 107 is bound to SurfaceViewBinding. As elsewhere, only the case links the
     * activity_guide tag to this class.
     */
    private static final int LAYOUT_ACTIVITY_GUIDE = 107;
    private static final int LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT = 108;
    private static final int LAYOUT_ITEM_DAILY_TASK = 109;
    private static final int LAYOUT_ITEM_COMPLAIN_REASON = 110;
    private static final int LAYOUT_ITEM_WAWA_COLLECT_DONE = 111;
    private static final int LAYOUT_ITEM_CLOSED_RECORD = 112;
    private static final int LAYOUT_ITEM_DEBRIS_TWO = 113;
    private static final int LAYOUT_ITEM_PINBALL_GAME_RECORD = 114;
    private static final int LAYOUT_ITEM_GAME_RECORD = 115;
    private static final int LAYOUT_FRAGMENT_EXCHANGE_DIALOG = 116;
    private static final int LAYOUT_DIALOG_PINBALL_RESULT = 117;
    /**
     * Code 118 takes a View array in both overloads. The single-View path wraps the lone root
     * view, and the View[] path hands over the caller's whole array.
     */
    private static final int LAYOUT_LAYOUT_BETTING_MULTIPLE = 118;
    private static final int LAYOUT_ACTIVITY_GAME_RESULT_SUCCESS_CHRISTMAS = 119;
    private static final int LAYOUT_ITEM_DISPLAY_TOP_VIEW = 120;
    private static final int LAYOUT_LAYOUT_VIDEO_PLAYER = 121;
    private static final int LAYOUT_ITEM_FISH_BALL_TOP_VIEW = 122;
    private static final int LAYOUT_FRAGMENT_RECHARGE_CONTENT = 123;
    private static final int LAYOUT_ACTIVITY_SPLASH = 124;
    private static final int LAYOUT_ITEM_DOLLFRAGMENTS = 125;
    private static final int LAYOUT_BOTTOM_BAR = 126;
    private static final int LAYOUT_RECYCLER_ITEM_INSTEAD_CHARGE = 127;
    private static final int LAYOUT_ACTIVITY_DOLL_FRAGMENTS = 128;
    private static final int LAYOUT_DIALOG_UPDATE = 129;
    private static final int LAYOUT_ACTIVITY_SETTING = 130;
    private static final int LAYOUT_ACTIVITY_LOGIN_PHONE = 131;
    private static final int LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW = 132;
    private static final int LAYOUT_ITEM_DISPLAY_CASE = 133;
    private static final int LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE = 134;
    private static final int LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY = 135;
    /**
     * Code 136 is another array-built binding. A caller with several root views must use the
     * View[] overload to pass all of them.
     */
    private static final int LAYOUT_VIEW_RED_PACKET_PROGRESS = 136;
    private static final int LAYOUT_RECYCLER_ITEM_LEVEL_INDICATOR = 137;
    private static final int LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED = 138;
    private static final int LAYOUT_FLOW_ITEM = 139;
    private static final int LAYOUT_LIST_ITEM_HEAD_LINE = 140;
    private static final int LAYOUT_FRAGMENT_EXPRESS_INFO = 141;
    private static final int LAYOUT_ITEM_PRIZE = 142;
    private static final int LAYOUT_ACTIVITY_INSTEAD_CHARGE = 143;
    private static final int LAYOUT_DIALOG_NOVICE_RESULT = 144;
    private static final int LAYOUT_ITEM_RECOMMEND_ROOM = 145;
    /**
     * Code 146 follows the same two-overload pattern as codes 1, 16, 67, 118, 136 and 154.
     */
    private static final int LAYOUT_LAYOUT_BETTING_ITEM = 146;
    private static final int LAYOUT_ACTIVITY_BIND_PHONE = 147;
    private static final int LAYOUT_ITEM_PRIZE_BUTTON = 148;
    private static final int LAYOUT_ITEM_EXCHANGE_PRIZE = 149;
    private static final int LAYOUT_ITEM_ROOM = 150;
    private static final int LAYOUT_ITEM_WISH_IMG_LAYOUT = 151;
    /**
     * Code 152 builds MainTabsBindingImpl, a class name that says nothing about
     * activity_bet_record. Check this case before moving or renaming either side.
     */
    private static final int LAYOUT_ACTIVITY_BET_RECORD = 152;
    private static final int LAYOUT_LIST_ITEM_LEVEL_INFO = 153;
    /**
     * Code 154 is the last of the seven codes with a View[] case. No code above 154 has one.
     */
    private static final int LAYOUT_LOGIN_ITEM_VIEW_LAYOUT = 154;
    private static final int LAYOUT_INCLUDE_TOOLBAR_CENTER = 155;
    private static final int LAYOUT_ITEM_PRIZE_COUNT = 156;
    private static final int LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT = 157;
    private static final int LAYOUT_ITEM_PINBALL = 158;
    private static final int LAYOUT_FRAGMENT_HOME_PAGER = 159;
    private static final int LAYOUT_ITEM_MARQUEE = 160;
    private static final int LAYOUT_ITEM_PRIZE_TITLE = 161;
    private static final int LAYOUT_VIEW_RED_PACKET_UP_DOWN = 162;
    private static final int LAYOUT_ITEM_FISH_BALL = 163;
    private static final int LAYOUT_ITEM_ADDRESS = 164;
    private static final int LAYOUT_RECYCLER_ITEM_PRIVILEGE = 165;
    private static final int LAYOUT_ACTIVITY_DYNAMIC_AVATAR = 166;
    private static final int LAYOUT_DIALOG_CATCH_RESULT_VIEWER_FIRST = 167;
    /**
     * Code 168 is bound to LiveRoomBinding, whose name differs from activity_hide_room.
     */
    private static final int LAYOUT_ACTIVITY_HIDE_ROOM = 168;
    private static final int LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT = 169;
    /**
     * LAYOUT_ACTIVITY_MINE and LAYOUT_FRAGMENT_MY_DOLL hold the two highest codes, 170 and 171.
     * Their cases sit in the middle of the switch, right after LAYOUT_FRAGMENT_DISPLAY_SHARE, and
     * their InnerLayoutIdLookup entries sit in the middle too. A switch jumps by value, so case
     * position has no effect. The next unused code is 172.
     */
    private static final int LAYOUT_ACTIVITY_MINE = 170;
    /**
     * Code 171 pairs fragment_my_doll with a class called simply FragmentBinding. The name is too
     * generic to locate by search, so the case is the reliable link.
     */
    private static final int LAYOUT_FRAGMENT_MY_DOLL = 171;

    /**
     * This table maps an R.layout id to a private code. SparseIntArray keeps its keys sorted and
     * finds them by binary search, so a lookup among the 171 entries takes about eight
     * comparisons. The 169 passed to the constructor is only an initial capacity, because the
     * backing arrays grow when puts exceed it.
     */
    private static final SparseIntArray layoutIdToCode = new SparseIntArray(169);

    static {
        // Each put maps an R.layout id to the constant of the matching name, and any id never put
        // here reads back as 0. For example, the id of layout_custom_item is stored with value 1.
        // getDataBinder(component, view, R.layout.layout_custom_item) therefore gets 1 and enters
        // case LAYOUT_CUSTOM_ITEM. If two puts used the same key, the later value would replace
        // the earlier one.
        layoutIdToCode.put(R.layout.layout_custom_item, LAYOUT_CUSTOM_ITEM);
        layoutIdToCode.put(R.layout.fragment_doll_detail, LAYOUT_FRAGMENT_DOLL_DETAIL);
        layoutIdToCode.put(R.layout.activity_doll_fragments_detail, LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL);
        layoutIdToCode.put(R.layout.dialog_catch_result_viewer_christmas, LAYOUT_DIALOG_CATCH_RESULT_VIEWER_CHRISTMAS);
        layoutIdToCode.put(R.layout.dialog_share_bottom, LAYOUT_DIALOG_SHARE_BOTTOM);
        layoutIdToCode.put(R.layout.dialog_collect_done, LAYOUT_DIALOG_COLLECT_DONE);
        layoutIdToCode.put(R.layout.pick_recycler_item_product, LAYOUT_PICK_RECYCLER_ITEM_PRODUCT);
        layoutIdToCode.put(R.layout.rv_item_first_charge, LAYOUT_RV_ITEM_FIRST_CHARGE);
        layoutIdToCode.put(R.layout.dialog_official_message_tip, LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP);
        layoutIdToCode.put(R.layout.dialog_game_success, LAYOUT_DIALOG_GAME_SUCCESS);
        layoutIdToCode.put(R.layout.dialog_card_recharge_success, LAYOUT_DIALOG_CARD_RECHARGE_SUCCESS);
        layoutIdToCode.put(R.layout.item_doll_icon, LAYOUT_ITEM_DOLL_ICON);
        layoutIdToCode.put(R.layout.view_custom_empty, LAYOUT_VIEW_CUSTOM_EMPTY);
        layoutIdToCode.put(R.layout.activity_report_help, LAYOUT_ACTIVITY_REPORT_HELP);
        layoutIdToCode.put(R.layout.item_wawa_size, LAYOUT_ITEM_WAWA_SIZE);
        layoutIdToCode.put(R.layout.angle_view, LAYOUT_ANGLE_VIEW);
        layoutIdToCode.put(R.layout.item_betting, LAYOUT_ITEM_BETTING);
        layoutIdToCode.put(R.layout.dialog_first_charge_success, LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS);
        layoutIdToCode.put(R.layout.item_doll_item_view, LAYOUT_ITEM_DOLL_ITEM_VIEW);
        layoutIdToCode.put(R.layout.activity_fish_ball, LAYOUT_ACTIVITY_FISH_BALL);
        layoutIdToCode.put(R.layout.fragment_home_header, LAYOUT_FRAGMENT_HOME_HEADER);
        layoutIdToCode.put(R.layout.fragment_exchange, LAYOUT_FRAGMENT_EXCHANGE);
        layoutIdToCode.put(R.layout.dialog_pinball_betting_game_result, LAYOUT_DIALOG_PINBALL_BETTING_GAME_RESULT);
        layoutIdToCode.put(R.layout.activity_change_floor, LAYOUT_ACTIVITY_CHANGE_FLOOR);
        layoutIdToCode.put(R.layout.item_recharge_product, LAYOUT_ITEM_RECHARGE_PRODUCT);
        // The id of activity_address_edit is stored with code 26. Code 26's case then builds
        // AddressItemBindingImpl, so this is the first step of that indirect pairing.
        layoutIdToCode.put(R.layout.activity_address_edit, LAYOUT_ACTIVITY_ADDRESS_EDIT);
        layoutIdToCode.put(R.layout.dialog_game_result_failed, LAYOUT_DIALOG_GAME_RESULT_FAILED);
        layoutIdToCode.put(R.layout.activity_info_edit, LAYOUT_ACTIVITY_INFO_EDIT);
        layoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITY_MAIN);
        layoutIdToCode.put(R.layout.dialog_image, LAYOUT_DIALOG_IMAGE);
        // The id of activity_history_layout gets code 31. A lookup through getDataBinder ends at
        // WwFragmentBindingImpl once the tag "layout/activity_history_layout_0" matches.
        layoutIdToCode.put(R.layout.activity_history_layout, LAYOUT_ACTIVITY_HISTORY_LAYOUT);
        layoutIdToCode.put(R.layout.dialog_game_result_bonus, LAYOUT_DIALOG_GAME_RESULT_BONUS);
        layoutIdToCode.put(R.layout.activity_address_choose, LAYOUT_ACTIVITY_ADDRESS_CHOOSE);
        layoutIdToCode.put(R.layout.activity_image_pager, LAYOUT_ACTIVITY_IMAGE_PAGER);
        layoutIdToCode.put(R.layout.fragment_home, LAYOUT_FRAGMENT_HOME);
        layoutIdToCode.put(R.layout.activity_wish, LAYOUT_ACTIVITY_WISH);
        layoutIdToCode.put(R.layout.item_address_edit, LAYOUT_ITEM_ADDRESS_EDIT);
        layoutIdToCode.put(R.layout.pinball_activity_result_list, LAYOUT_PINBALL_ACTIVITY_RESULT_LIST);
        layoutIdToCode.put(R.layout.login_layout_task_daily, LAYOUT_LOGIN_LAYOUT_TASK_DAILY);
        layoutIdToCode.put(R.layout.layout_share_bottom, LAYOUT_LAYOUT_SHARE_BOTTOM);
        layoutIdToCode.put(R.layout.dialog_game_result_success, LAYOUT_DIALOG_GAME_RESULT_SUCCESS);
        layoutIdToCode.put(R.layout.dialog_payment, LAYOUT_DIALOG_PAYMENT);
        layoutIdToCode.put(R.layout.activity_doll_detail, LAYOUT_ACTIVITY_DOLL_DETAIL);
        layoutIdToCode.put(R.layout.activity_display, LAYOUT_ACTIVITY_DISPLAY);
        layoutIdToCode.put(R.layout.item_share_view, LAYOUT_ITEM_SHARE_VIEW);
        layoutIdToCode.put(R.layout.fragment_record, LAYOUT_FRAGMENT_RECORD);
        layoutIdToCode.put(R.layout.include_live_panel_input, LAYOUT_INCLUDE_LIVE_PANEL_INPUT);
        layoutIdToCode.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITY_ORDER_CONFIRM);
        layoutIdToCode.put(R.layout.fragment_display_share, LAYOUT_FRAGMENT_DISPLAY_SHARE);
        layoutIdToCode.put(R.layout.mine_products_fragment_layout, LAYOUT_MINE_PRODUCTS_FRAGMENT_LAYOUT);
        layoutIdToCode.put(R.layout.activity_account_safety, LAYOUT_ACTIVITY_ACCOUNT_SAFETY);
        layoutIdToCode.put(R.layout.item_list_record, LAYOUT_ITEM_LIST_RECORD);
        layoutIdToCode.put(R.layout.item_detail_msg, LAYOUT_ITEM_DETAIL_MSG);
        layoutIdToCode.put(R.layout.item_pack, LAYOUT_ITEM_PACK);
        layoutIdToCode.put(R.layout.activity_game_detail, LAYOUT_ACTIVITY_GAME_DETAIL);
        layoutIdToCode.put(R.layout.fragment_mp_t1, LAYOUT_FRAGMENT_MP_T1);
        layoutIdToCode.put(R.layout.item_recent_msg, LAYOUT_ITEM_RECENT_MSG);
        layoutIdToCode.put(R.layout.include_express_top, LAYOUT_INCLUDE_EXPRESS_TOP);
        layoutIdToCode.put(R.layout.include_dialog_user_card_level, LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL);
        layoutIdToCode.put(R.layout.item_debris_common, LAYOUT_ITEM_DEBRIS_COMMON);
        layoutIdToCode.put(R.layout.item_express_detail, LAYOUT_ITEM_EXPRESS_DETAIL);
        layoutIdToCode.put(R.layout.dialog_recharge, LAYOUT_DIALOG_RECHARGE);
        layoutIdToCode.put(R.layout.item_prize_select, LAYOUT_ITEM_PRIZE_SELECT);
        layoutIdToCode.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
        layoutIdToCode.put(R.layout.activity_back_pack, LAYOUT_ACTIVITY_BACK_PACK);
        layoutIdToCode.put(R.layout.activity_screenshot_share, LAYOUT_ACTIVITY_SCREENSHOT_SHARE);
        layoutIdToCode.put(R.layout.item_room_enter, LAYOUT_ITEM_ROOM_ENTER);
        layoutIdToCode.put(R.layout.guide_activity_play, LAYOUT_GUIDE_ACTIVITY_PLAY);
        layoutIdToCode.put(R.layout.activity_big_avatar, LAYOUT_ACTIVITY_BIG_AVATAR);
        layoutIdToCode.put(R.layout.level_include_upgrade_layout, LAYOUT_LEVEL_INCLUDE_UPGRADE_LAYOUT);
        layoutIdToCode.put(R.layout.item_vp_grid_iv, LAYOUT_ITEM_VP_GRID_IV);
        layoutIdToCode.put(R.layout.taste_tab_custom_view, LAYOUT_TASTE_TAB_CUSTOM_VIEW);
        layoutIdToCode.put(R.layout.fragment_personal, LAYOUT_FRAGMENT_PERSONAL);
        layoutIdToCode.put(R.layout.include_bet_tips, LAYOUT_INCLUDE_BET_TIPS);
        layoutIdToCode.put(R.layout.dialog_pack_detial, LAYOUT_DIALOG_PACK_DETIAL);
        layoutIdToCode.put(R.layout.recommend_doll_top_layout, LAYOUT_RECOMMEND_DOLL_TOP_LAYOUT);
        layoutIdToCode.put(R.layout.item_betting_layout, LAYOUT_ITEM_BETTING_LAYOUT);
        layoutIdToCode.put(R.layout.item_exchange_prize_new, LAYOUT_ITEM_EXCHANGE_PRIZE_NEW);
        layoutIdToCode.put(R.layout.item_recharge_product_card, LAYOUT_ITEM_RECHARGE_PRODUCT_CARD);
        layoutIdToCode.put(R.layout.item_dollfragments_detail, LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL);
        layoutIdToCode.put(R.layout.activity_rechage, LAYOUT_ACTIVITY_RECHAGE);
        layoutIdToCode.put(R.layout.item_opened_record, LAYOUT_ITEM_OPENED_RECORD);
        layoutIdToCode.put(R.layout.dialog_open_bag, LAYOUT_DIALOG_OPEN_BAG);
        layoutIdToCode.put(R.layout.dialog_novice, LAYOUT_DIALOG_NOVICE);
        layoutIdToCode.put(R.layout.dialog_chose_betting, LAYOUT_DIALOG_CHOSE_BETTING);
        layoutIdToCode.put(R.layout.dialog_first_charge, LAYOUT_DIALOG_FIRST_CHARGE);
        layoutIdToCode.put(R.layout.item_debris_third, LAYOUT_ITEM_DEBRIS_THIRD);
        // The id of activity_game_history gets code 88. With a matching tag, the switch returns a
        // RecyclerContainerBinding.
        layoutIdToCode.put(R.layout.activity_game_history, LAYOUT_ACTIVITY_GAME_HISTORY);
        layoutIdToCode.put(R.layout.activity_level_center, LAYOUT_ACTIVITY_LEVEL_CENTER);
        layoutIdToCode.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITY_LOGIN_BY_PHONE);
        layoutIdToCode.put(R.layout.item_top_doll_detail, LAYOUT_ITEM_TOP_DOLL_DETAIL);
        layoutIdToCode.put(R.layout.include_live_panel_edit, LAYOUT_INCLUDE_LIVE_PANEL_EDIT);
        layoutIdToCode.put(R.layout.doll_display_view, LAYOUT_DOLL_DISPLAY_VIEW);
        layoutIdToCode.put(R.layout.activity_address_manager, LAYOUT_ACTIVITY_ADDRESS_MANAGER);
        layoutIdToCode.put(R.layout.view_countdown, LAYOUT_VIEW_COUNTDOWN);
        layoutIdToCode.put(R.layout.activity_my_prizes, LAYOUT_ACTIVITY_MY_PRIZES);
        layoutIdToCode.put(R.layout.level_upgrade_fragment, LAYOUT_LEVEL_UPGRADE_FRAGMENT);
        layoutIdToCode.put(R.layout.dialog_catch_result, LAYOUT_DIALOG_CATCH_RESULT);
        layoutIdToCode.put(R.layout.activity_pinball_game, LAYOUT_ACTIVITY_PINBALL_GAME);
        layoutIdToCode.put(R.layout.fragment_pinball_record, LAYOUT_FRAGMENT_PINBALL_RECORD);
        layoutIdToCode.put(R.layout.activity_debris, LAYOUT_ACTIVITY_DEBRIS);
        layoutIdToCode.put(R.layout.activity_game_complain, LAYOUT_ACTIVITY_GAME_COMPLAIN);
        layoutIdToCode.put(R.layout.item_debris_four, LAYOUT_ITEM_DEBRIS_FOUR);
        layoutIdToCode.put(R.layout.include_fragment_toolbar, LAYOUT_INCLUDE_FRAGMENT_TOOLBAR);
        layoutIdToCode.put(R.layout.layout_recyclerview, LAYOUT_LAYOUT_RECYCLERVIEW);
        layoutIdToCode.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITY_PROFILE_EDIT);
        // The id of activity_guide gets code 107. With a matching tag, the switch returns a
        // SurfaceViewBinding.
        layoutIdToCode.put(R.layout.activity_guide, LAYOUT_ACTIVITY_GUIDE);
        layoutIdToCode.put(R.layout.dialog_game_result_doll_fragment, LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT);
        layoutIdToCode.put(R.layout.item_daily_task, LAYOUT_ITEM_DAILY_TASK);
        layoutIdToCode.put(R.layout.item_complain_reason, LAYOUT_ITEM_COMPLAIN_REASON);
        layoutIdToCode.put(R.layout.item_wawa_collect_done, LAYOUT_ITEM_WAWA_COLLECT_DONE);
        layoutIdToCode.put(R.layout.item_closed_record, LAYOUT_ITEM_CLOSED_RECORD);
        layoutIdToCode.put(R.layout.item_debris_two, LAYOUT_ITEM_DEBRIS_TWO);
        layoutIdToCode.put(R.layout.item_pinball_game_record, LAYOUT_ITEM_PINBALL_GAME_RECORD);
        layoutIdToCode.put(R.layout.item_game_record, LAYOUT_ITEM_GAME_RECORD);
        layoutIdToCode.put(R.layout.fragment_exchange_dialog, LAYOUT_FRAGMENT_EXCHANGE_DIALOG);
        layoutIdToCode.put(R.layout.dialog_pinball_result, LAYOUT_DIALOG_PINBALL_RESULT);
        layoutIdToCode.put(R.layout.layout_betting_multiple, LAYOUT_LAYOUT_BETTING_MULTIPLE);
        layoutIdToCode.put(R.layout.activity_game_result_success_christmas, LAYOUT_ACTIVITY_GAME_RESULT_SUCCESS_CHRISTMAS);
        layoutIdToCode.put(R.layout.item_display_top_view, LAYOUT_ITEM_DISPLAY_TOP_VIEW);
        layoutIdToCode.put(R.layout.layout_video_player, LAYOUT_LAYOUT_VIDEO_PLAYER);
        layoutIdToCode.put(R.layout.item_fish_ball_top_view, LAYOUT_ITEM_FISH_BALL_TOP_VIEW);
        layoutIdToCode.put(R.layout.fragment_recharge_content, LAYOUT_FRAGMENT_RECHARGE_CONTENT);
        layoutIdToCode.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
        layoutIdToCode.put(R.layout.item_dollfragments, LAYOUT_ITEM_DOLLFRAGMENTS);
        layoutIdToCode.put(R.layout.bottom_bar, LAYOUT_BOTTOM_BAR);
        layoutIdToCode.put(R.layout.recycler_item_instead_charge, LAYOUT_RECYCLER_ITEM_INSTEAD_CHARGE);
        layoutIdToCode.put(R.layout.activity_doll_fragments, LAYOUT_ACTIVITY_DOLL_FRAGMENTS);
        layoutIdToCode.put(R.layout.dialog_update, LAYOUT_DIALOG_UPDATE);
        layoutIdToCode.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
        layoutIdToCode.put(R.layout.activity_login_phone, LAYOUT_ACTIVITY_LOGIN_PHONE);
        layoutIdToCode.put(R.layout.item_display_share_bottom_view, LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW);
        layoutIdToCode.put(R.layout.item_display_case, LAYOUT_ITEM_DISPLAY_CASE);
        layoutIdToCode.put(R.layout.pick_activity_product_vote, LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE);
        layoutIdToCode.put(R.layout.taste_mine_choose_activity, LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY);
        layoutIdToCode.put(R.layout.view_red_packet_progress, LAYOUT_VIEW_RED_PACKET_PROGRESS);
        layoutIdToCode.put(R.layout.recycler_item_level_indicator, LAYOUT_RECYCLER_ITEM_LEVEL_INDICATOR);
        layoutIdToCode.put(R.layout.activity_bind_phone_succeed, LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED);
        layoutIdToCode.put(R.layout.flow_item, LAYOUT_FLOW_ITEM);
        layoutIdToCode.put(R.layout.list_item_head_line, LAYOUT_LIST_ITEM_HEAD_LINE);
        layoutIdToCode.put(R.layout.fragment_express_info, LAYOUT_FRAGMENT_EXPRESS_INFO);
        layoutIdToCode.put(R.layout.item_prize, LAYOUT_ITEM_PRIZE);
        layoutIdToCode.put(R.layout.activity_instead_charge, LAYOUT_ACTIVITY_INSTEAD_CHARGE);
        layoutIdToCode.put(R.layout.dialog_novice_result, LAYOUT_DIALOG_NOVICE_RESULT);
        layoutIdToCode.put(R.layout.item_recommend_room, LAYOUT_ITEM_RECOMMEND_ROOM);
        layoutIdToCode.put(R.layout.layout_betting_item, LAYOUT_LAYOUT_BETTING_ITEM);
        layoutIdToCode.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITY_BIND_PHONE);
        layoutIdToCode.put(R.layout.item_prize_button, LAYOUT_ITEM_PRIZE_BUTTON);
        layoutIdToCode.put(R.layout.item_exchange_prize, LAYOUT_ITEM_EXCHANGE_PRIZE);
        layoutIdToCode.put(R.layout.item_room, LAYOUT_ITEM_ROOM);
        layoutIdToCode.put(R.layout.item_wish_img_layout, LAYOUT_ITEM_WISH_IMG_LAYOUT);
        // The id of activity_bet_record gets code 152. The only class it can yield is
        // MainTabsBindingImpl, and only when the root view's tag equals
        // "layout/activity_bet_record_0".
        layoutIdToCode.put(R.layout.activity_bet_record, LAYOUT_ACTIVITY_BET_RECORD);
        layoutIdToCode.put(R.layout.list_item_level_info, LAYOUT_LIST_ITEM_LEVEL_INFO);
        layoutIdToCode.put(R.layout.login_item_view_layout, LAYOUT_LOGIN_ITEM_VIEW_LAYOUT);
        layoutIdToCode.put(R.layout.include_toolbar_center, LAYOUT_INCLUDE_TOOLBAR_CENTER);
        layoutIdToCode.put(R.layout.item_prize_count, LAYOUT_ITEM_PRIZE_COUNT);
        layoutIdToCode.put(R.layout.ww_manager_fragment_layout, LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT);
        layoutIdToCode.put(R.layout.item_pinball, LAYOUT_ITEM_PINBALL);
        layoutIdToCode.put(R.layout.fragment_home_pager, LAYOUT_FRAGMENT_HOME_PAGER);
        layoutIdToCode.put(R.layout.item_marquee, LAYOUT_ITEM_MARQUEE);
        layoutIdToCode.put(R.layout.item_prize_title, LAYOUT_ITEM_PRIZE_TITLE);
        layoutIdToCode.put(R.layout.view_red_packet_up_down, LAYOUT_VIEW_RED_PACKET_UP_DOWN);
        layoutIdToCode.put(R.layout.item_fish_ball, LAYOUT_ITEM_FISH_BALL);
        layoutIdToCode.put(R.layout.item_address, LAYOUT_ITEM_ADDRESS);
        layoutIdToCode.put(R.layout.recycler_item_privilege, LAYOUT_RECYCLER_ITEM_PRIVILEGE);
        layoutIdToCode.put(R.layout.activity_dynamic_avatar, LAYOUT_ACTIVITY_DYNAMIC_AVATAR);
        layoutIdToCode.put(R.layout.dialog_catch_result_viewer_first, LAYOUT_DIALOG_CATCH_RESULT_VIEWER_FIRST);
        // The id of activity_hide_room gets code 168. The matching case builds LiveRoomBinding.
        layoutIdToCode.put(R.layout.activity_hide_room, LAYOUT_ACTIVITY_HIDE_ROOM);
        layoutIdToCode.put(R.layout.taste_recycler_item_product, LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT);
        // activity_mine is put near the end with code 170, while its case and its reverse-lookup
        // entry appear much earlier. SparseIntArray sorts by key on insert, so the order of these
        // puts does not affect lookups.
        layoutIdToCode.put(R.layout.activity_mine, LAYOUT_ACTIVITY_MINE);
        // This is the last put, leaving 171 ids mapped to codes 1 through 171. Each of these codes
        // has a case in the single-View switch.
        layoutIdToCode.put(R.layout.fragment_my_doll, LAYOUT_FRAGMENT_MY_DOLL);
    }

    /**
     * Returns the binding for a single root view inflated from layoutId, or null when layoutId is
     * not in layoutIdToCode. For a registered layout it throws RuntimeException if the root has no
     * tag. It throws IllegalArgumentException if the tag differs from the exact string expected
     * for that layout. So a view from another layout, or one whose tag was replaced with setTag,
     * fails at once instead of being bound to the wrong class. For example, R.layout.dialog_image
     * gives 30, the tag must be "layout/dialog_image_0", and the result is a DialogImageBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key. That is why every code is positive, and
        // why this lookup needs no separate containment test.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // Unknown layouts skip the tag check entirely and go straight to the final return null. An
        // unregistered layout therefore never throws here, even if its view has no tag.
        if(localizedLayoutId > 0) {
            // Only the tag of the view passed in is read; tags on its child views play no part in
            // choosing the binding.
            final Object tag = view.getTag();
            // A registered layout with a null tag throws a plain RuntimeException, while a
            // non-null wrong tag throws IllegalArgumentException, which is a subclass. Catching
            // RuntimeException therefore covers both failures, but catching
            // IllegalArgumentException covers only the wrong-tag case.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case calls equals on a string literal, never on the tag. A non-String tag of
            // any type therefore just fails the comparison and leads to that case's
            // IllegalArgumentException. The message appends the tag by string concatenation, so
            // its toString text appears in the error.
            switch(localizedLayoutId) {
                // For code 1, the tag must be exactly "layout/layout_custom_item_0". The
                // comparison is case-sensitive and includes the "_0" suffix, so
                // "layout/layout_custom_item_1" is rejected. On a match the view is wrapped in a
                // one-element array, because LayoutCustomItemBinding is constructed from a View
                // array, the same constructor the View[] overload uses.
                case  LAYOUT_CUSTOM_ITEM: {
                    if("layout/layout_custom_item_0".equals(tag)) {
                        return new LayoutCustomItemBinding(component, new View[]{view});
                    }
                    // Every failure message names the layout the case expected and the tag
                    // actually received. A single log line therefore shows both sides of the
                    // mismatch.
                    throw new IllegalArgumentException("The tag for layout_custom_item is invalid. Received: " + tag);
                }
                // From code 2 on, most cases pass the view to a constructor that takes a single
                // View. Only codes 16, 67, 118, 136, 146 and 154 repeat the one-element array
                // wrapping seen for code 1.
                case  LAYOUT_FRAGMENT_DOLL_DETAIL: {
                    if("layout/fragment_doll_detail_0".equals(tag)) {
                        return new FragmentDollDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doll_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL: {
                    if("layout/activity_doll_fragments_detail_0".equals(tag)) {
                        return new ActivityDollFragmentsDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doll_fragments_detail is invalid. Received: " + tag);
                }
                // Code 4 builds CatchResultChristmasViewerDialogBindingImpl for
                // dialog_catch_result_viewer_christmas. The words are reordered and "Impl" is
                // appended, so no mechanical rule in this file derives one name from the other.
                case  LAYOUT_DIALOG_CATCH_RESULT_VIEWER_CHRISTMAS: {
                    if("layout/dialog_catch_result_viewer_christmas_0".equals(tag)) {
                        return new CatchResultChristmasViewerDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_catch_result_viewer_christmas is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_SHARE_BOTTOM: {
                    if("layout/dialog_share_bottom_0".equals(tag)) {
                        return new DialogShareBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_COLLECT_DONE: {
                    if("layout/dialog_collect_done_0".equals(tag)) {
                        return new DialogCollectDoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_collect_done is invalid. Received: " + tag);
                }
                case  LAYOUT_PICK_RECYCLER_ITEM_PRODUCT: {
                    if("layout/pick_recycler_item_product_0".equals(tag)) {
                        return new PickRecyclerItemProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pick_recycler_item_product is invalid. Received: " + tag);
                }
                case  LAYOUT_RV_ITEM_FIRST_CHARGE: {
                    if("layout/rv_item_first_charge_0".equals(tag)) {
                        return new RvItemFirstChargeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rv_item_first_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP: {
                    if("layout/dialog_official_message_tip_0".equals(tag)) {
                        return new DialogOfficialMessageTipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_official_message_tip is invalid. Received: " + tag);
                }
                // For code 10, a root tagged "layout/dialog_game_success_0" yields
                // GameSuccessBindingImpl. Any other non-null tag, including
                // "layout/dialog_game_result_success_0" from code 41, throws.
                case  LAYOUT_DIALOG_GAME_SUCCESS: {
                    if("layout/dialog_game_success_0".equals(tag)) {
                        return new GameSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_success is invalid. Received: " + tag);
                }
                // For code 11, dialog_card_recharge_success is bound to
                // RechargeSuccessDialogBindingImpl. This is another pair whose names do not line
                // up.
                case  LAYOUT_DIALOG_CARD_RECHARGE_SUCCESS: {
                    if("layout/dialog_card_recharge_success_0".equals(tag)) {
                        return new RechargeSuccessDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_card_recharge_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DOLL_ICON: {
                    if("layout/item_doll_icon_0".equals(tag)) {
                        return new ItemDollIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doll_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEW_CUSTOM_EMPTY: {
                    if("layout/view_custom_empty_0".equals(tag)) {
                        return new ViewCustomEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_custom_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_REPORT_HELP: {
                    if("layout/activity_report_help_0".equals(tag)) {
                        return new ActivityReportHelpBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_report_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_WAWA_SIZE: {
                    if("layout/item_wawa_size_0".equals(tag)) {
                        return new ItemWawaSizeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wawa_size is invalid. Received: " + tag);
                }
                // For code 16, angle_view is built from an array just like code 1. A caller
                // holding several root views of angle_view must use the View[] overload to pass
                // them all, since this path always supplies exactly one.
                case  LAYOUT_ANGLE_VIEW: {
                    if("layout/angle_view_0".equals(tag)) {
                        return new AngleViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for angle_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_BETTING: {
                    if("layout/item_betting_0".equals(tag)) {
                        return new ItemBettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_betting is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS: {
                    if("layout/dialog_first_charge_success_0".equals(tag)) {
                        return new DialogFirstChargeSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_first_charge_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DOLL_ITEM_VIEW: {
                    if("layout/item_doll_item_view_0".equals(tag)) {
                        return new ItemDollItemViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doll_item_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_FISH_BALL: {
                    if("layout/activity_fish_ball_0".equals(tag)) {
                        return new ActivityFishBallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fish_ball is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_HOME_HEADER: {
                    if("layout/fragment_home_header_0".equals(tag)) {
                        return new FragmentHomeHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_EXCHANGE: {
                    if("layout/fragment_exchange_0".equals(tag)) {
                        return new FragmentExchangeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_PINBALL_BETTING_GAME_RESULT: {
                    if("layout/dialog_pinball_betting_game_result_0".equals(tag)) {
                        return new DialogPinballBettingGameResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pinball_betting_game_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_CHANGE_FLOOR: {
                    if("layout/activity_change_floor_0".equals(tag)) {
                        return new ActivityChangeFloorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_floor is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_RECHARGE_PRODUCT: {
                    if("layout/item_recharge_product_0".equals(tag)) {
                        return new ItemRechargeProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recharge_product is invalid. Received: " + tag);
                }
                // For code 26, the tag "layout/activity_address_edit_0" produces
                // AddressItemBindingImpl. A separate layout, item_address at code 164, produces
                // ItemAddressBindingImpl. Do not confuse the two when editing.
                case  LAYOUT_ACTIVITY_ADDRESS_EDIT: {
                    if("layout/activity_address_edit_0".equals(tag)) {
                        return new AddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_GAME_RESULT_FAILED: {
                    if("layout/dialog_game_result_failed_0".equals(tag)) {
                        return new GameResultFailedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_result_failed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_INFO_EDIT: {
                    if("layout/activity_info_edit_0".equals(tag)) {
                        return new InfoEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_MAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_IMAGE: {
                    if("layout/dialog_image_0".equals(tag)) {
                        return new DialogImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
                }
                // For code 31, the activity_history_layout tag leads to WwFragmentBindingImpl,
                // which is the only place that link is recorded.
                case  LAYOUT_ACTIVITY_HISTORY_LAYOUT: {
                    if("layout/activity_history_layout_0".equals(tag)) {
                        return new WwFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_GAME_RESULT_BONUS: {
                    if("layout/dialog_game_result_bonus_0".equals(tag)) {
                        return new DialogGameResultBonusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_result_bonus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_ADDRESS_CHOOSE: {
                    if("layout/activity_address_choose_0".equals(tag)) {
                        return new ActivityAddressChooseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_choose is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_IMAGE_PAGER: {
                    if("layout/activity_image_pager_0".equals(tag)) {
                        return new ImagePagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_pager is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_HOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_WISH: {
                    if("layout/activity_wish_0".equals(tag)) {
                        return new WishActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wish is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_ADDRESS_EDIT: {
                    if("layout/item_address_edit_0".equals(tag)) {
                        return new ItemAddressEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_PINBALL_ACTIVITY_RESULT_LIST: {
                    if("layout/pinball_activity_result_list_0".equals(tag)) {
                        return new PinballActivityResultListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pinball_activity_result_list is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGIN_LAYOUT_TASK_DAILY: {
                    if("layout/login_layout_task_daily_0".equals(tag)) {
                        return new LoginLayoutTaskDailyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_layout_task_daily is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUT_SHARE_BOTTOM: {
                    if("layout/layout_share_bottom_0".equals(tag)) {
                        return new LayoutShareBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_share_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_GAME_RESULT_SUCCESS: {
                    if("layout/dialog_game_result_success_0".equals(tag)) {
                        return new GameResultSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_result_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_PAYMENT: {
                    if("layout/dialog_payment_0".equals(tag)) {
                        return new DialogPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DOLL_DETAIL: {
                    if("layout/activity_doll_detail_0".equals(tag)) {
                        return new ActivityDollDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doll_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DISPLAY: {
                    if("layout/activity_display_0".equals(tag)) {
                        return new ActivityDisplayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_SHARE_VIEW: {
                    if("layout/item_share_view_0".equals(tag)) {
                        return new ItemShareViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_RECORD: {
                    if("layout/fragment_record_0".equals(tag)) {
                        return new FragmentRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_LIVE_PANEL_INPUT: {
                    if("layout/include_live_panel_input_0".equals(tag)) {
                        return new IncludeLivePanelInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_live_panel_input is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_ORDER_CONFIRM: {
                    if("layout/activity_order_confirm_0".equals(tag)) {
                        return new OrderConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_DISPLAY_SHARE: {
                    if("layout/fragment_display_share_0".equals(tag)) {
                        return new FragmentDisplayShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_display_share is invalid. Received: " + tag);
                }
                // Code 170 is matched here although it is numerically near the top of the range.
                // activity_mine is bound to MineBinding.
                case  LAYOUT_ACTIVITY_MINE: {
                    if("layout/activity_mine_0".equals(tag)) {
                        return new MineBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
                }
                // For code 171, fragment_my_doll is bound to FragmentBinding. If the tag matches
                // neither this literal nor anything else, the throw below names fragment_my_doll.
                case  LAYOUT_FRAGMENT_MY_DOLL: {
                    if("layout/fragment_my_doll_0".equals(tag)) {
                        return new FragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_doll is invalid. Received: " + tag);
                }
                case  LAYOUT_MINE_PRODUCTS_FRAGMENT_LAYOUT: {
                    if("layout/mine_products_fragment_layout_0".equals(tag)) {
                        return new MineProductsFragmentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_products_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_ACCOUNT_SAFETY: {
                    if("layout/activity_account_safety_0".equals(tag)) {
                        return new AccountSafetyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_LIST_RECORD: {
                    if("layout/item_list_record_0".equals(tag)) {
                        return new ItemListRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DETAIL_MSG: {
                    if("layout/item_detail_msg_0".equals(tag)) {
                        return new ItemDetailMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PACK: {
                    if("layout/item_pack_0".equals(tag)) {
                        return new ItemPackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pack is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_GAME_DETAIL: {
                    if("layout/activity_game_detail_0".equals(tag)) {
                        return new ActivityGameDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_MP_T1: {
                    if("layout/fragment_mp_t1_0".equals(tag)) {
                        return new MpT1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mp_t1 is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_RECENT_MSG: {
                    if("layout/item_recent_msg_0".equals(tag)) {
                        return new ItemRecentMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recent_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_EXPRESS_TOP: {
                    if("layout/include_express_top_0".equals(tag)) {
                        return new ExpressTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_express_top is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL: {
                    if("layout/include_dialog_user_card_level_0".equals(tag)) {
                        return new DialogUserCardLevelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_dialog_user_card_level is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DEBRIS_COMMON: {
                    if("layout/item_debris_common_0".equals(tag)) {
                        return new ItemDebrisCommonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_debris_common is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_EXPRESS_DETAIL: {
                    if("layout/item_express_detail_0".equals(tag)) {
                        return new ItemExpressDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_express_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_RECHARGE: {
                    if("layout/dialog_recharge_0".equals(tag)) {
                        return new DialogRechargeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PRIZE_SELECT: {
                    if("layout/item_prize_select_0".equals(tag)) {
                        return new ItemPrizeSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize_select is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_LOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                // For code 65, activity_back_pack is bound to PackBindingImpl. A similarly named
                // ItemPackBindingImpl belongs to item_pack at code 54.
                case  LAYOUT_ACTIVITY_BACK_PACK: {
                    if("layout/activity_back_pack_0".equals(tag)) {
                        return new PackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_back_pack is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SCREENSHOT_SHARE: {
                    if("layout/activity_screenshot_share_0".equals(tag)) {
                        return new ActivityScreenshotShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_screenshot_share is invalid. Received: " + tag);
                }
                // For code 67, item_room_enter wraps the lone view in an array for
                // ItemRoomEnterBindingImpl. The same class receives the caller's full array in the
                // View[] overload.
                case  LAYOUT_ITEM_ROOM_ENTER: {
                    if("layout/item_room_enter_0".equals(tag)) {
                        return new ItemRoomEnterBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_room_enter is invalid. Received: " + tag);
                }
                case  LAYOUT_GUIDE_ACTIVITY_PLAY: {
                    if("layout/guide_activity_play_0".equals(tag)) {
                        return new GuideActivityPlayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for guide_activity_play is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_BIG_AVATAR: {
                    if("layout/activity_big_avatar_0".equals(tag)) {
                        return new ActivityBigAvatarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_big_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_LEVEL_INCLUDE_UPGRADE_LAYOUT: {
                    if("layout/level_include_upgrade_layout_0".equals(tag)) {
                        return new LevelIncludeUpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for level_include_upgrade_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_VP_GRID_IV: {
                    if("layout/item_vp_grid_iv_0".equals(tag)) {
                        return new ItemVpGridIvBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vp_grid_iv is invalid. Received: " + tag);
                }
                case  LAYOUT_TASTE_TAB_CUSTOM_VIEW: {
                    if("layout/taste_tab_custom_view_0".equals(tag)) {
                        return new TasteTabCustomViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for taste_tab_custom_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_PERSONAL: {
                    if("layout/fragment_personal_0".equals(tag)) {
                        return new PersonalFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_BET_TIPS: {
                    if("layout/include_bet_tips_0".equals(tag)) {
                        return new IncludeBetTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bet_tips is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_PACK_DETIAL: {
                    if("layout/dialog_pack_detial_0".equals(tag)) {
                        return new DialogPackDetialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pack_detial is invalid. Received: " + tag);
                }
                case  LAYOUT_RECOMMEND_DOLL_TOP_LAYOUT: {
                    if("layout/recommend_doll_top_layout_0".equals(tag)) {
                        return new RecommendDollTopLinearBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_doll_top_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_BETTING_LAYOUT: {
                    if("layout/item_betting_layout_0".equals(tag)) {
                        return new ItemBettingLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_betting_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_EXCHANGE_PRIZE_NEW: {
                    if("layout/item_exchange_prize_new_0".equals(tag)) {
                        return new ItemExchangePrizeNewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exchange_prize_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_RECHARGE_PRODUCT_CARD: {
                    if("layout/item_recharge_product_card_0".equals(tag)) {
                        return new ItemRechargeProductCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recharge_product_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL: {
                    if("layout/item_dollfragments_detail_0".equals(tag)) {
                        return new ItemDollfragmentsDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dollfragments_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_RECHAGE: {
                    if("layout/activity_rechage_0".equals(tag)) {
                        return new ActivityRechageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rechage is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_OPENED_RECORD: {
                    if("layout/item_opened_record_0".equals(tag)) {
                        return new ItemOpenedRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_opened_record is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_OPEN_BAG: {
                    if("layout/dialog_open_bag_0".equals(tag)) {
                        return new DialogOpenBagBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_open_bag is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_NOVICE: {
                    if("layout/dialog_novice_0".equals(tag)) {
                        return new DialogNoviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_novice is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_CHOSE_BETTING: {
                    if("layout/dialog_chose_betting_0".equals(tag)) {
                        return new DialogChoseBettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_chose_betting is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_FIRST_CHARGE: {
                    if("layout/dialog_first_charge_0".equals(tag)) {
                        return new DialogFirstChargeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_first_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DEBRIS_THIRD: {
                    if("layout/item_debris_third_0".equals(tag)) {
                        return new ItemDebrisThirdBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_debris_third is invalid. Received: " + tag);
                }
                // For code 88, activity_game_history returns RecyclerContainerBinding.
                case  LAYOUT_ACTIVITY_GAME_HISTORY: {
                    if("layout/activity_game_history_0".equals(tag)) {
                        return new RecyclerContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_history is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_LEVEL_CENTER: {
                    if("layout/activity_level_center_0".equals(tag)) {
                        return new LevelCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_level_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_LOGIN_BY_PHONE: {
                    if("layout/activity_login_by_phone_0".equals(tag)) {
                        return new ActivityLoginByPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_TOP_DOLL_DETAIL: {
                    if("layout/item_top_doll_detail_0".equals(tag)) {
                        return new ItemTopDollDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_top_doll_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_LIVE_PANEL_EDIT: {
                    if("layout/include_live_panel_edit_0".equals(tag)) {
                        return new LivePanelEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_live_panel_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_DOLL_DISPLAY_VIEW: {
                    if("layout/doll_display_view_0".equals(tag)) {
                        return new DollDisplayViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for doll_display_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_ADDRESS_MANAGER: {
                    if("layout/activity_address_manager_0".equals(tag)) {
                        return new ActivityAddressManagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEW_COUNTDOWN: {
                    if("layout/view_countdown_0".equals(tag)) {
                        return new ViewCountdownBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_MY_PRIZES: {
                    if("layout/activity_my_prizes_0".equals(tag)) {
                        return new MyPrizesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_prizes is invalid. Received: " + tag);
                }
                case  LAYOUT_LEVEL_UPGRADE_FRAGMENT: {
                    if("layout/level_upgrade_fragment_0".equals(tag)) {
                        return new LevelUpgradeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for level_upgrade_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_CATCH_RESULT: {
                    if("layout/dialog_catch_result_0".equals(tag)) {
                        return new CatchResultDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_catch_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_PINBALL_GAME: {
                    if("layout/activity_pinball_game_0".equals(tag)) {
                        return new PinballGameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pinball_game is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_PINBALL_RECORD: {
                    if("layout/fragment_pinball_record_0".equals(tag)) {
                        return new FragmentPinballRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pinball_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DEBRIS: {
                    if("layout/activity_debris_0".equals(tag)) {
                        return new ActivityDebrisBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_debris is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_GAME_COMPLAIN: {
                    if("layout/activity_game_complain_0".equals(tag)) {
                        return new ActivityGameComplainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_complain is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DEBRIS_FOUR: {
                    if("layout/item_debris_four_0".equals(tag)) {
                        return new ItemDebrisFourBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_debris_four is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_FRAGMENT_TOOLBAR: {
                    if("layout/include_fragment_toolbar_0".equals(tag)) {
                        return new FragmentToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_fragment_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUT_RECYCLERVIEW: {
                    if("layout/layout_recyclerview_0".equals(tag)) {
                        return new LayoutRecyclerviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_PROFILE_EDIT: {
                    if("layout/activity_profile_edit_0".equals(tag)) {
                        return new ActivityProfileEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
                }
                // For code 107, a root tagged "layout/activity_guide_0" becomes a
                // SurfaceViewBinding. A root tagged "layout/guide_activity_play_0" belongs to code
                // 68 instead and fails this case.
                case  LAYOUT_ACTIVITY_GUIDE: {
                    if("layout/activity_guide_0".equals(tag)) {
                        return new SurfaceViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT: {
                    if("layout/dialog_game_result_doll_fragment_0".equals(tag)) {
                        return new DialogGameResultDollFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_game_result_doll_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DAILY_TASK: {
                    if("layout/item_daily_task_0".equals(tag)) {
                        return new ItemDailyTaskBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_COMPLAIN_REASON: {
                    if("layout/item_complain_reason_0".equals(tag)) {
                        return new ItemComplainReasonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_complain_reason is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_WAWA_COLLECT_DONE: {
                    if("layout/item_wawa_collect_done_0".equals(tag)) {
                        return new ItemWawaCollectDoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wawa_collect_done is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_CLOSED_RECORD: {
                    if("layout/item_closed_record_0".equals(tag)) {
                        return new ItemClosedRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_closed_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DEBRIS_TWO: {
                    if("layout/item_debris_two_0".equals(tag)) {
                        return new ItemDebrisTwoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_debris_two is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PINBALL_GAME_RECORD: {
                    if("layout/item_pinball_game_record_0".equals(tag)) {
                        return new ItemPinballGameRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pinball_game_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_GAME_RECORD: {
                    if("layout/item_game_record_0".equals(tag)) {
                        return new ItemGameRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_game_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_EXCHANGE_DIALOG: {
                    if("layout/fragment_exchange_dialog_0".equals(tag)) {
                        return new FragmentExchangeDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exchange_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_PINBALL_RESULT: {
                    if("layout/dialog_pinball_result_0".equals(tag)) {
                        return new DialogPinballResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pinball_result is invalid. Received: " + tag);
                }
                // For code 118, layout_betting_multiple is built from a one-element array here.
                // Through the other overload it receives every root view the caller supplies.
                case  LAYOUT_LAYOUT_BETTING_MULTIPLE: {
                    if("layout/layout_betting_multiple_0".equals(tag)) {
                        return new LayoutBettingMultipleBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_betting_multiple is invalid. Received: " + tag);
                }
                // For code 119, activity_game_result_success_christmas is bound to
                // GiftResultBinding.
                case  LAYOUT_ACTIVITY_GAME_RESULT_SUCCESS_CHRISTMAS: {
                    if("layout/activity_game_result_success_christmas_0".equals(tag)) {
                        return new GiftResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game_result_success_christmas is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DISPLAY_TOP_VIEW: {
                    if("layout/item_display_top_view_0".equals(tag)) {
                        return new ItemDisplayTopViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_display_top_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUT_VIDEO_PLAYER: {
                    if("layout/layout_video_player_0".equals(tag)) {
                        return new LayoutVideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_video_player is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_FISH_BALL_TOP_VIEW: {
                    if("layout/item_fish_ball_top_view_0".equals(tag)) {
                        return new FishBallTopViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fish_ball_top_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_RECHARGE_CONTENT: {
                    if("layout/fragment_recharge_content_0".equals(tag)) {
                        return new FragmentRechargeContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recharge_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SPLASH: {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DOLLFRAGMENTS: {
                    if("layout/item_dollfragments_0".equals(tag)) {
                        return new ItemDollfragmentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dollfragments is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOM_BAR: {
                    if("layout/bottom_bar_0".equals(tag)) {
                        return new BottomBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLER_ITEM_INSTEAD_CHARGE: {
                    if("layout/recycler_item_instead_charge_0".equals(tag)) {
                        return new InsteadChargeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_instead_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DOLL_FRAGMENTS: {
                    if("layout/activity_doll_fragments_0".equals(tag)) {
                        return new ActivityDollFragmentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doll_fragments is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_UPDATE: {
                    if("layout/dialog_update_0".equals(tag)) {
                        return new DialogUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_SETTING: {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new SettingsActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_LOGIN_PHONE: {
                    if("layout/activity_login_phone_0".equals(tag)) {
                        return new ActivityLoginPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW: {
                    if("layout/item_display_share_bottom_view_0".equals(tag)) {
                        return new ItemDisplayShareBottomViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_display_share_bottom_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_DISPLAY_CASE: {
                    if("layout/item_display_case_0".equals(tag)) {
                        return new ItemDisplayCaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_display_case is invalid. Received: " + tag);
                }
                case  LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE: {
                    if("layout/pick_activity_product_vote_0".equals(tag)) {
                        return new PickActivityProductVoteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pick_activity_product_vote is invalid. Received: " + tag);
                }
                case  LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY: {
                    if("layout/taste_mine_choose_activity_0".equals(tag)) {
                        return new TasteMineChooseActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for taste_mine_choose_activity is invalid. Received: " + tag);
                }
                // For code 136, view_red_packet_progress is array-built. Its sibling
                // view_red_packet_up_down at code 162 takes a single View instead, so the two must
                // not be assumed to share a constructor shape.
                case  LAYOUT_VIEW_RED_PACKET_PROGRESS: {
                    if("layout/view_red_packet_progress_0".equals(tag)) {
                        return new ViewRedPacketProgressBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_red_packet_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLER_ITEM_LEVEL_INDICATOR: {
                    if("layout/recycler_item_level_indicator_0".equals(tag)) {
                        return new LevelIndicatorItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_level_indicator is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED: {
                    if("layout/activity_bind_phone_succeed_0".equals(tag)) {
                        return new ActivityBindPhoneSucceedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone_succeed is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOW_ITEM: {
                    if("layout/flow_item_0".equals(tag)) {
                        return new FlowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flow_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LIST_ITEM_HEAD_LINE: {
                    if("layout/list_item_head_line_0".equals(tag)) {
                        return new ListItemHeadLineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_head_line is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_EXPRESS_INFO: {
                    if("layout/fragment_express_info_0".equals(tag)) {
                        return new FragmentExpressInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_express_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PRIZE: {
                    if("layout/item_prize_0".equals(tag)) {
                        return new ItemPrizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_INSTEAD_CHARGE: {
                    if("layout/activity_instead_charge_0".equals(tag)) {
                        return new InsteadChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_instead_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_NOVICE_RESULT: {
                    if("layout/dialog_novice_result_0".equals(tag)) {
                        return new DialogNoviceResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_novice_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_RECOMMEND_ROOM: {
                    if("layout/item_recommend_room_0".equals(tag)) {
                        return new ItemRecommendRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommend_room is invalid. Received: " + tag);
                }
                // For code 146, layout_betting_item is array-built, while item_betting at code 17
                // and item_betting_layout at code 77 take a single View.
                case  LAYOUT_LAYOUT_BETTING_ITEM: {
                    if("layout/layout_betting_item_0".equals(tag)) {
                        return new LayoutBettingItemBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_betting_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_BIND_PHONE: {
                    if("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PRIZE_BUTTON: {
                    if("layout/item_prize_button_0".equals(tag)) {
                        return new ItemPrizeButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize_button is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_EXCHANGE_PRIZE: {
                    if("layout/item_exchange_prize_0".equals(tag)) {
                        return new ItemExchangePrizeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exchange_prize is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_ROOM: {
                    if("layout/item_room_0".equals(tag)) {
                        return new ItemRoomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_WISH_IMG_LAYOUT: {
                    if("layout/item_wish_img_layout_0".equals(tag)) {
                        return new ItemWishImgLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_img_layout is invalid. Received: " + tag);
                }
                // For code 152, activity_bet_record is bound to MainTabsBindingImpl.
                case  LAYOUT_ACTIVITY_BET_RECORD: {
                    if("layout/activity_bet_record_0".equals(tag)) {
                        return new MainTabsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bet_record is invalid. Received: " + tag);
                }
                case  LAYOUT_LIST_ITEM_LEVEL_INFO: {
                    if("layout/list_item_level_info_0".equals(tag)) {
                        return new ListItemLevelInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_level_info is invalid. Received: " + tag);
                }
                // For code 154, login_item_view_layout is the last array-built binding in this
                // switch.
                case  LAYOUT_LOGIN_ITEM_VIEW_LAYOUT: {
                    if("layout/login_item_view_layout_0".equals(tag)) {
                        return new LoginItemViewLayoutBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for login_item_view_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_INCLUDE_TOOLBAR_CENTER: {
                    if("layout/include_toolbar_center_0".equals(tag)) {
                        return new IncludeToolbarCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_toolbar_center is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PRIZE_COUNT: {
                    if("layout/item_prize_count_0".equals(tag)) {
                        return new ItemPrizeCountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize_count is invalid. Received: " + tag);
                }
                case  LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT: {
                    if("layout/ww_manager_fragment_layout_0".equals(tag)) {
                        return new WwManagerFragmentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ww_manager_fragment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PINBALL: {
                    if("layout/item_pinball_0".equals(tag)) {
                        return new ItemPinballBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pinball is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENT_HOME_PAGER: {
                    if("layout/fragment_home_pager_0".equals(tag)) {
                        return new HomePagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_pager is invalid. Received: " + tag);
                }
                // For code 160, item_marquee is bound to MarqueeNoticeBindingImpl.
                case  LAYOUT_ITEM_MARQUEE: {
                    if("layout/item_marquee_0".equals(tag)) {
                        return new MarqueeNoticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_marquee is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_PRIZE_TITLE: {
                    if("layout/item_prize_title_0".equals(tag)) {
                        return new ItemPrizeTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_prize_title is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEW_RED_PACKET_UP_DOWN: {
                    if("layout/view_red_packet_up_down_0".equals(tag)) {
                        return new ViewRedPacketUpDownBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_red_packet_up_down is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_FISH_BALL: {
                    if("layout/item_fish_ball_0".equals(tag)) {
                        return new FishBallItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fish_ball is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM_ADDRESS: {
                    if("layout/item_address_0".equals(tag)) {
                        return new ItemAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLER_ITEM_PRIVILEGE: {
                    if("layout/recycler_item_privilege_0".equals(tag)) {
                        return new PrivilegeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_item_privilege is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITY_DYNAMIC_AVATAR: {
                    if("layout/activity_dynamic_avatar_0".equals(tag)) {
                        return new ActivityDynamicAvatarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dynamic_avatar is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOG_CATCH_RESULT_VIEWER_FIRST: {
                    if("layout/dialog_catch_result_viewer_first_0".equals(tag)) {
                        return new DialogCatchResultViewerFirstBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_catch_result_viewer_first is invalid. Received: " + tag);
                }
                // For code 168, activity_hide_room is bound to LiveRoomBinding.
                case  LAYOUT_ACTIVITY_HIDE_ROOM: {
                    if("layout/activity_hide_room_0".equals(tag)) {
                        return new LiveRoomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hide_room is invalid. Received: " + tag);
                }
                // This is the last case, code 169. Together with the cases above it, every code
                // from 1 to 171 is covered once, so a registered layout always either returns a
                // binding or throws before the switch ends.
                case  LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT: {
                    if("layout/taste_recycler_item_product_0".equals(tag)) {
                        return new TasteRecyclerItemProductBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for taste_recycler_item_product is invalid. Received: " + tag);
                }
            }
        }
        // This line is reached only when layoutId has no entry, meaning the lookup returned 0.
        // Every registered code has a case above that returns or throws, so a registered layout
        // never gets here.
        return null;
    }

    /**
     * Handles layouts whose binding is built from several root views passed in order; only the
     * first view's tag is checked. It returns null for a null or empty array and for a layout not
     * in layoutIdToCode. It also returns null for any registered layout outside the seven cases
     * below, so single-root layouts such as dialog_image get null here and must use the
     * single-View overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check runs before views[0] is read, so an empty array returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as the single-View overload: 0 means the layout is not handled,
        // and any positive value is one of the codes 1 to 171.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root decides the layout, and tags on views[1] onward are not
            // examined. A null element at index 0 throws NullPointerException when getTag is
            // called.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There are seven cases here, all for layouts whose single-View case wraps the view in
            // an array. Each constructor receives the caller's whole array unchanged.
            switch(localizedLayoutId) {
                // Take views = {a, b} for layout_custom_item. The lookup finds code 1, a's tag
                // must equal "layout/layout_custom_item_0", and LayoutCustomItemBinding receives
                // both a and b.
                case  LAYOUT_CUSTOM_ITEM: {
                    if("layout/layout_custom_item_0".equals(tag)) {
                        return new LayoutCustomItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_item is invalid. Received: " + tag);
                }
                // For code 16 with a matching tag on views[0], AngleViewBindingImpl receives every
                // view in the array. A mismatched tag throws, with a message identical to the one
                // from the single-View case.
                case  LAYOUT_ANGLE_VIEW: {
                    if("layout/angle_view_0".equals(tag)) {
                        return new AngleViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for angle_view is invalid. Received: " + tag);
                }
                // For code 67, ItemRoomEnterBindingImpl gets the full array. The single-View path
                // would have handed it an array of exactly one.
                case  LAYOUT_ITEM_ROOM_ENTER: {
                    if("layout/item_room_enter_0".equals(tag)) {
                        return new ItemRoomEnterBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_room_enter is invalid. Received: " + tag);
                }
                // For code 118, LayoutBettingMultipleBinding gets the full array after the first
                // view's tag is checked against "layout/layout_betting_multiple_0".
                case  LAYOUT_LAYOUT_BETTING_MULTIPLE: {
                    if("layout/layout_betting_multiple_0".equals(tag)) {
                        return new LayoutBettingMultipleBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_betting_multiple is invalid. Received: " + tag);
                }
                // For code 136, ViewRedPacketProgressBinding gets the full array. View
                // red_packet_up_down at code 162 has no case here and would fall through to null.
                case  LAYOUT_VIEW_RED_PACKET_PROGRESS: {
                    if("layout/view_red_packet_progress_0".equals(tag)) {
                        return new ViewRedPacketProgressBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_red_packet_progress is invalid. Received: " + tag);
                }
                // For code 146, LayoutBettingItemBinding gets the full array. The other betting
                // layouts, codes 17 and 77, have no case in this switch.
                case  LAYOUT_LAYOUT_BETTING_ITEM: {
                    if("layout/layout_betting_item_0".equals(tag)) {
                        return new LayoutBettingItemBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_betting_item is invalid. Received: " + tag);
                }
                // For code 154, LoginItemViewLayoutBindingImpl gets the full array. This is the
                // last of the seven multi-root cases.
                case  LAYOUT_LOGIN_ITEM_VIEW_LAYOUT: {
                    if("layout/login_item_view_layout_0".equals(tag)) {
                        return new LoginItemViewLayoutBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for login_item_view_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layouts and for registered layouts that have no case in this switch.
        // For the registered ones the null-tag check has already run, so such a layout whose first
        // view has no tag throws rather than returning null.
        return null;
    }

    /**
     * Inverse of the tag check: given a tag string, returns the matching R.layout id, or 0 when
     * the tag is unknown. For example, "layout/item_pack_0" yields R.layout.item_pack.
     * "layout/item_pack_1" or "item_pack" yields 0, because only the exact "_0" strings are
     * stored. The first call with a non-null tag loads InnerLayoutIdLookup and runs its static
     * block.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not loaded
        // on its account. The map would also have produced 0, since it holds no null key.
        if (tag == null) {
            return 0;
        }
        // The map returns a boxed Integer, which is null for an unknown tag. It must be tested
        // before being unboxed to int, because unboxing null throws NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // 0 is this method's "no layout" answer, the same sentinel layoutIdToCode uses for an
        // unknown R.layout id.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a numeric property id to its name through InnerBrLookup. Ids 0 to 28 are defined; any
     * other id, including a negative one, returns null because SparseArray.get returns null for an
     * absent key. For example, 18 returns "room", 0 returns "_all" and 29 returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // There is no fallback. A missing id passes null straight back to the caller, who must
        // handle it.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holder for the property-name table. Its static block runs the first time sKeys is accessed,
     * which in this class happens only in convertBrIdToString. The table is therefore built
     * lazily, and the Java class-initialization rules ensure this happens exactly once even if
     * several threads call at the same time.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 29 equals the number of keys, 0 through 28, put below, so filling the
         * table needs no growth of the backing arrays.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(29);

        static {
            // Id 0 holds "_all". The names follow ASCII order, with '_' before lowercase letters,
            // and the ids follow that same order from "_all" at 0 to "user" at 28. Inserting a new
            // name in the middle would change the ids of every name after it.
            sKeys.put(0, "_all");
            sKeys.put(1, "address");
            sKeys.put(2, "bean");
            sKeys.put(3, "coin");
            sKeys.put(4, "content");
            sKeys.put(5, "data");
            sKeys.put(6, "fishBall");
            // Names are matched exactly and are case-sensitive. "fishBall" at 6 and "fromComplain"
            // at 7 are separate entries, ordered by their second letter.
            sKeys.put(7, "fromComplain");
            sKeys.put(8, "hot");
            sKeys.put(9, "iconUrl");
            sKeys.put(10, "info");
            sKeys.put(11, "isMaster");
            sKeys.put(12, "item");
            sKeys.put(13, "medalRes");
            sKeys.put(14, "model");
            sKeys.put(15, "name");
            sKeys.put(16, "picUrl");
            sKeys.put(17, "result");
            sKeys.put(18, "room");
            sKeys.put(19, "self");
            // "stateIdle", "statePlaying" and "stateResId" occupy 20, 21 and 22. "stats" follows
            // at 23 because "state" sorts before "stats" in character order.
            sKeys.put(20, "stateIdle");
            sKeys.put(21, "statePlaying");
            sKeys.put(22, "stateResId");
            sKeys.put(23, "stats");
            sKeys.put(24, "times");
            sKeys.put(25, "title");
            sKeys.put(26, "type");
            sKeys.put(27, "typeRes");
            // 28 is the highest id, so convertBrIdToString(28) returns "user" and anything above
            // it returns null.
            sKeys.put(28, "user");
        }
    }

    /**
     * Maps a tag string to an R.layout id, the inverse of the tag tests in getDataBinder. Each
     * string here must match the literal in its case character for character, or getLayoutId and
     * getDataBinder will disagree about a layout. The class loads lazily on the first getLayoutId
     * call with a non-null tag, and nothing shown writes to sKeys after the static block.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds a requested capacity of 169 up to a table of 256 slots. With the default
         * load factor of 0.75 it resizes only after 192 entries, so the 171 puts below fit without
         * rehashing.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

        static {
            // Each key is "layout/" plus the layout name plus "_0". For example,
            // getLayoutId("layout/layout_custom_item_0") finds this entry and returns
            // R.layout.layout_custom_item. Passing that value to getDataBinder leads through
            // layoutIdToCode to code 1 and back to the same tag check.
            sKeys.put("layout/layout_custom_item_0", R.layout.layout_custom_item);
            sKeys.put("layout/fragment_doll_detail_0", R.layout.fragment_doll_detail);
            sKeys.put("layout/activity_doll_fragments_detail_0", R.layout.activity_doll_fragments_detail);
            sKeys.put("layout/dialog_catch_result_viewer_christmas_0", R.layout.dialog_catch_result_viewer_christmas);
            sKeys.put("layout/dialog_share_bottom_0", R.layout.dialog_share_bottom);
            sKeys.put("layout/dialog_collect_done_0", R.layout.dialog_collect_done);
            sKeys.put("layout/pick_recycler_item_product_0", R.layout.pick_recycler_item_product);
            sKeys.put("layout/rv_item_first_charge_0", R.layout.rv_item_first_charge);
            sKeys.put("layout/dialog_official_message_tip_0", R.layout.dialog_official_message_tip);
            sKeys.put("layout/dialog_game_success_0", R.layout.dialog_game_success);
            sKeys.put("layout/dialog_card_recharge_success_0", R.layout.dialog_card_recharge_success);
            sKeys.put("layout/item_doll_icon_0", R.layout.item_doll_icon);
            sKeys.put("layout/view_custom_empty_0", R.layout.view_custom_empty);
            sKeys.put("layout/activity_report_help_0", R.layout.activity_report_help);
            sKeys.put("layout/item_wawa_size_0", R.layout.item_wawa_size);
            sKeys.put("layout/angle_view_0", R.layout.angle_view);
            sKeys.put("layout/item_betting_0", R.layout.item_betting);
            sKeys.put("layout/dialog_first_charge_success_0", R.layout.dialog_first_charge_success);
            sKeys.put("layout/item_doll_item_view_0", R.layout.item_doll_item_view);
            sKeys.put("layout/activity_fish_ball_0", R.layout.activity_fish_ball);
            sKeys.put("layout/fragment_home_header_0", R.layout.fragment_home_header);
            sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
            sKeys.put("layout/dialog_pinball_betting_game_result_0", R.layout.dialog_pinball_betting_game_result);
            sKeys.put("layout/activity_change_floor_0", R.layout.activity_change_floor);
            sKeys.put("layout/item_recharge_product_0", R.layout.item_recharge_product);
            // "layout/activity_address_edit_0" maps back to R.layout.activity_address_edit.
            // getDataBinder turns that id into code 26 and an AddressItemBindingImpl, so the two
            // directions agree only because both use this exact string.
            sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
            sKeys.put("layout/dialog_game_result_failed_0", R.layout.dialog_game_result_failed);
            sKeys.put("layout/activity_info_edit_0", R.layout.activity_info_edit);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
            sKeys.put("layout/activity_history_layout_0", R.layout.activity_history_layout);
            sKeys.put("layout/dialog_game_result_bonus_0", R.layout.dialog_game_result_bonus);
            sKeys.put("layout/activity_address_choose_0", R.layout.activity_address_choose);
            sKeys.put("layout/activity_image_pager_0", R.layout.activity_image_pager);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/activity_wish_0", R.layout.activity_wish);
            sKeys.put("layout/item_address_edit_0", R.layout.item_address_edit);
            sKeys.put("layout/pinball_activity_result_list_0", R.layout.pinball_activity_result_list);
            sKeys.put("layout/login_layout_task_daily_0", R.layout.login_layout_task_daily);
            sKeys.put("layout/layout_share_bottom_0", R.layout.layout_share_bottom);
            sKeys.put("layout/dialog_game_result_success_0", R.layout.dialog_game_result_success);
            sKeys.put("layout/dialog_payment_0", R.layout.dialog_payment);
            // activity_mine and fragment_my_doll sit here in the same relative place as their
            // switch cases, not at the end where layoutIdToCode puts them. HashMap lookups ignore
            // insertion order, so the position has no effect.
            sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
            sKeys.put("layout/fragment_my_doll_0", R.layout.fragment_my_doll);
            sKeys.put("layout/activity_doll_detail_0", R.layout.activity_doll_detail);
            sKeys.put("layout/activity_display_0", R.layout.activity_display);
            sKeys.put("layout/item_share_view_0", R.layout.item_share_view);
            sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
            sKeys.put("layout/include_live_panel_input_0", R.layout.include_live_panel_input);
            sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
            sKeys.put("layout/fragment_display_share_0", R.layout.fragment_display_share);
            sKeys.put("layout/mine_products_fragment_layout_0", R.layout.mine_products_fragment_layout);
            sKeys.put("layout/activity_account_safety_0", R.layout.activity_account_safety);
            sKeys.put("layout/item_list_record_0", R.layout.item_list_record);
            sKeys.put("layout/item_detail_msg_0", R.layout.item_detail_msg);
            sKeys.put("layout/item_pack_0", R.layout.item_pack);
            sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
            sKeys.put("layout/fragment_mp_t1_0", R.layout.fragment_mp_t1);
            sKeys.put("layout/item_recent_msg_0", R.layout.item_recent_msg);
            sKeys.put("layout/include_express_top_0", R.layout.include_express_top);
            sKeys.put("layout/include_dialog_user_card_level_0", R.layout.include_dialog_user_card_level);
            sKeys.put("layout/item_debris_common_0", R.layout.item_debris_common);
            sKeys.put("layout/item_express_detail_0", R.layout.item_express_detail);
            sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
            sKeys.put("layout/item_prize_select_0", R.layout.item_prize_select);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_back_pack_0", R.layout.activity_back_pack);
            sKeys.put("layout/activity_screenshot_share_0", R.layout.activity_screenshot_share);
            sKeys.put("layout/item_room_enter_0", R.layout.item_room_enter);
            sKeys.put("layout/guide_activity_play_0", R.layout.guide_activity_play);
            sKeys.put("layout/activity_big_avatar_0", R.layout.activity_big_avatar);
            sKeys.put("layout/level_include_upgrade_layout_0", R.layout.level_include_upgrade_layout);
            sKeys.put("layout/item_vp_grid_iv_0", R.layout.item_vp_grid_iv);
            sKeys.put("layout/taste_tab_custom_view_0", R.layout.taste_tab_custom_view);
            sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
            sKeys.put("layout/include_bet_tips_0", R.layout.include_bet_tips);
            sKeys.put("layout/dialog_pack_detial_0", R.layout.dialog_pack_detial);
            sKeys.put("layout/recommend_doll_top_layout_0", R.layout.recommend_doll_top_layout);
            sKeys.put("layout/item_betting_layout_0", R.layout.item_betting_layout);
            sKeys.put("layout/item_exchange_prize_new_0", R.layout.item_exchange_prize_new);
            sKeys.put("layout/item_recharge_product_card_0", R.layout.item_recharge_product_card);
            sKeys.put("layout/item_dollfragments_detail_0", R.layout.item_dollfragments_detail);
            sKeys.put("layout/activity_rechage_0", R.layout.activity_rechage);
            sKeys.put("layout/item_opened_record_0", R.layout.item_opened_record);
            sKeys.put("layout/dialog_open_bag_0", R.layout.dialog_open_bag);
            sKeys.put("layout/dialog_novice_0", R.layout.dialog_novice);
            sKeys.put("layout/dialog_chose_betting_0", R.layout.dialog_chose_betting);
            sKeys.put("layout/dialog_first_charge_0", R.layout.dialog_first_charge);
            sKeys.put("layout/item_debris_third_0", R.layout.item_debris_third);
            sKeys.put("layout/activity_game_history_0", R.layout.activity_game_history);
            sKeys.put("layout/activity_level_center_0", R.layout.activity_level_center);
            sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
            sKeys.put("layout/item_top_doll_detail_0", R.layout.item_top_doll_detail);
            sKeys.put("layout/include_live_panel_edit_0", R.layout.include_live_panel_edit);
            sKeys.put("layout/doll_display_view_0", R.layout.doll_display_view);
            sKeys.put("layout/activity_address_manager_0", R.layout.activity_address_manager);
            sKeys.put("layout/view_countdown_0", R.layout.view_countdown);
            sKeys.put("layout/activity_my_prizes_0", R.layout.activity_my_prizes);
            sKeys.put("layout/level_upgrade_fragment_0", R.layout.level_upgrade_fragment);
            sKeys.put("layout/dialog_catch_result_0", R.layout.dialog_catch_result);
            sKeys.put("layout/activity_pinball_game_0", R.layout.activity_pinball_game);
            sKeys.put("layout/fragment_pinball_record_0", R.layout.fragment_pinball_record);
            sKeys.put("layout/activity_debris_0", R.layout.activity_debris);
            sKeys.put("layout/activity_game_complain_0", R.layout.activity_game_complain);
            sKeys.put("layout/item_debris_four_0", R.layout.item_debris_four);
            sKeys.put("layout/include_fragment_toolbar_0", R.layout.include_fragment_toolbar);
            sKeys.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
            sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
            // "layout/activity_guide_0" and "layout/guide_activity_play_0" are different keys for
            // different layouts. A tag from one never resolves to the other, because lookup needs
            // the whole string to match.
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/dialog_game_result_doll_fragment_0", R.layout.dialog_game_result_doll_fragment);
            sKeys.put("layout/item_daily_task_0", R.layout.item_daily_task);
            sKeys.put("layout/item_complain_reason_0", R.layout.item_complain_reason);
            sKeys.put("layout/item_wawa_collect_done_0", R.layout.item_wawa_collect_done);
            sKeys.put("layout/item_closed_record_0", R.layout.item_closed_record);
            sKeys.put("layout/item_debris_two_0", R.layout.item_debris_two);
            sKeys.put("layout/item_pinball_game_record_0", R.layout.item_pinball_game_record);
            sKeys.put("layout/item_game_record_0", R.layout.item_game_record);
            sKeys.put("layout/fragment_exchange_dialog_0", R.layout.fragment_exchange_dialog);
            sKeys.put("layout/dialog_pinball_result_0", R.layout.dialog_pinball_result);
            // The reverse lookup for layout_betting_multiple is the same as for single-root
            // layouts. Whether a layout uses one or several root views makes no difference here.
            sKeys.put("layout/layout_betting_multiple_0", R.layout.layout_betting_multiple);
            sKeys.put("layout/activity_game_result_success_christmas_0", R.layout.activity_game_result_success_christmas);
            sKeys.put("layout/item_display_top_view_0", R.layout.item_display_top_view);
            sKeys.put("layout/layout_video_player_0", R.layout.layout_video_player);
            sKeys.put("layout/item_fish_ball_top_view_0", R.layout.item_fish_ball_top_view);
            sKeys.put("layout/fragment_recharge_content_0", R.layout.fragment_recharge_content);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/item_dollfragments_0", R.layout.item_dollfragments);
            sKeys.put("layout/bottom_bar_0", R.layout.bottom_bar);
            sKeys.put("layout/recycler_item_instead_charge_0", R.layout.recycler_item_instead_charge);
            sKeys.put("layout/activity_doll_fragments_0", R.layout.activity_doll_fragments);
            sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_login_phone_0", R.layout.activity_login_phone);
            sKeys.put("layout/item_display_share_bottom_view_0", R.layout.item_display_share_bottom_view);
            sKeys.put("layout/item_display_case_0", R.layout.item_display_case);
            sKeys.put("layout/pick_activity_product_vote_0", R.layout.pick_activity_product_vote);
            sKeys.put("layout/taste_mine_choose_activity_0", R.layout.taste_mine_choose_activity);
            sKeys.put("layout/view_red_packet_progress_0", R.layout.view_red_packet_progress);
            sKeys.put("layout/recycler_item_level_indicator_0", R.layout.recycler_item_level_indicator);
            sKeys.put("layout/activity_bind_phone_succeed_0", R.layout.activity_bind_phone_succeed);
            sKeys.put("layout/flow_item_0", R.layout.flow_item);
            sKeys.put("layout/list_item_head_line_0", R.layout.list_item_head_line);
            sKeys.put("layout/fragment_express_info_0", R.layout.fragment_express_info);
            sKeys.put("layout/item_prize_0", R.layout.item_prize);
            sKeys.put("layout/activity_instead_charge_0", R.layout.activity_instead_charge);
            sKeys.put("layout/dialog_novice_result_0", R.layout.dialog_novice_result);
            sKeys.put("layout/item_recommend_room_0", R.layout.item_recommend_room);
            sKeys.put("layout/layout_betting_item_0", R.layout.layout_betting_item);
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/item_prize_button_0", R.layout.item_prize_button);
            sKeys.put("layout/item_exchange_prize_0", R.layout.item_exchange_prize);
            sKeys.put("layout/item_room_0", R.layout.item_room);
            sKeys.put("layout/item_wish_img_layout_0", R.layout.item_wish_img_layout);
            // The tag of activity_bet_record resolves to R.layout.activity_bet_record. Binding
            // through getDataBinder would then yield MainTabsBindingImpl via code 152.
            sKeys.put("layout/activity_bet_record_0", R.layout.activity_bet_record);
            sKeys.put("layout/list_item_level_info_0", R.layout.list_item_level_info);
            sKeys.put("layout/login_item_view_layout_0", R.layout.login_item_view_layout);
            sKeys.put("layout/include_toolbar_center_0", R.layout.include_toolbar_center);
            sKeys.put("layout/item_prize_count_0", R.layout.item_prize_count);
            sKeys.put("layout/ww_manager_fragment_layout_0", R.layout.ww_manager_fragment_layout);
            sKeys.put("layout/item_pinball_0", R.layout.item_pinball);
            sKeys.put("layout/fragment_home_pager_0", R.layout.fragment_home_pager);
            sKeys.put("layout/item_marquee_0", R.layout.item_marquee);
            sKeys.put("layout/item_prize_title_0", R.layout.item_prize_title);
            sKeys.put("layout/view_red_packet_up_down_0", R.layout.view_red_packet_up_down);
            sKeys.put("layout/item_fish_ball_0", R.layout.item_fish_ball);
            sKeys.put("layout/item_address_0", R.layout.item_address);
            sKeys.put("layout/recycler_item_privilege_0", R.layout.recycler_item_privilege);
            sKeys.put("layout/activity_dynamic_avatar_0", R.layout.activity_dynamic_avatar);
            sKeys.put("layout/dialog_catch_result_viewer_first_0", R.layout.dialog_catch_result_viewer_first);
            // The tag of activity_hide_room resolves to R.layout.activity_hide_room. Through code
            // 168 that leads to LiveRoomBinding.
            sKeys.put("layout/activity_hide_room_0", R.layout.activity_hide_room);
            // This is the final entry, giving one string for each of the 171 layouts registered in
            // layoutIdToCode. Every layout that getDataBinder can bind therefore also has a
            // reverse mapping in getLayoutId.
            sKeys.put("layout/taste_recycler_item_product_0", R.layout.taste_recycler_item_product);
        }
    }
}
