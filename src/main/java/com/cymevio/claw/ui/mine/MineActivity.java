/*
 * A TV-style "mine" screen with three focusable tabs (game records, my dolls, fish-ball shop).
 * Each tab swaps its fragment into one container, and the screen also shows the user's profile,
 * balance and buttons for recharge and web pages. Moving D-pad focus onto a tab selects it:
 * currentTab is set, every tab is restyled, and that tab's fragment replaces the container. The
 * static currentTab is shared with the styling code, so a tab that loses focus stays at full alpha
 * while it is still current. Profile and wealth data come from the presenter after setViewData,
 * and successful charge events, delivered on the main thread, refresh the balance. The wifi
 * receiver and EventBus registration made in initView are released in onDestroy.
 */
package com.cymevio.claw.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.MineBinding;
import com.cymevio.claw.event.ChargeEvent;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.receiver.WifiStregthReceiver;
import com.cymevio.claw.ui.recharge.RechargeActivity;
import com.cymevio.claw.ui.mine.fishballshop.FishBallShopFragment;
import com.cymevio.claw.ui.mine.gamerecord.GameRecordFragment;
import com.cymevio.claw.ui.mine.mydoll.MyDollFragment;
import com.cymevio.claw.ui.web.WebLauncher;
import com.cymevio.claw.util.ColorUtils;
import com.cymevio.claw.util.DpadNavigationHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineActivity extends BaseMvpActivity<MinePresenter, MineBinding> implements MineContract.MineView {
    /**
     * These tab indexes double as child positions in llTabs. Each child holds its label at index 0
     * and its underline at index 1.
     */
    public static final int TAB_GAME_RECORD = 0;
    public static final int TAB_MY_DOLL = 1;
    public static final int TAB_FISH_BALL_SHOP = 2;

    public static final float ALPHA_SELECTED = 1.0f;
    public static final float ALPHA_UNSELECTED = 0.35f;

    /**
     * Static, so the value outlives the activity. It is read by getCurrentTabView and
     * updateTabStyle.
     */
    public static int currentTab = TAB_GAME_RECORD;

    /**
     * 我的娃娃
     */
    private MyDollFragment myDollFragment;
    /**
     * 游戏记录
     */
    private GameRecordFragment gameRecordFragment;
    /**
     * 鱼丸铺
     */
    private FishBallShopFragment fishBallShopFragment;

    private WifiStregthReceiver wifiReceiver;

    /**
     * flag is one of the TAB_ constants; setViewData selects that tab and gives it focus.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, MineActivity.class);
        intent.putExtra("mine_fragment_flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView(View rootView) {
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        mBinding.tvVersion.setText("V1.0");

        // The receiver keeps ivWifi updated and is unregistered in onDestroy.
        wifiReceiver = new WifiStregthReceiver().registerFor(this).setWifiImage(mBinding.ivWifi);
        bindFocusListeners();
        bindClickListeners();
        // Needed for OnEventCharge to receive events; paired with the unregister call in
        // onDestroy.
        EventBusTop.getDefault().register(this);

        DpadNavigationHelper.setFocusEdges(mBinding.btnWeb, new int[]{View.FOCUS_UP});
        DpadNavigationHelper.setFocusEdges(mBinding.llMineGameRecord, new int[]{View.FOCUS_LEFT});
        DpadNavigationHelper.setFocusEdges(mBinding.btnCoin, new int[]{View.FOCUS_RIGHT});
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void OnEventCharge(ChargeEvent chargeEvent) {
        // A failed charge leaves the shown balance as it is. On success, the balance is read from
        // UserSession rather than from the event.
        if (chargeEvent.isSuccess()) {
            showBalance(UserSession.getCoin());
        }
    }

    /**
     * 绑定事件点击
     */
    private void bindClickListeners() {
        mBinding.btnCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeActivity.start(MineActivity.this);
            }
        });
        mBinding.btnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebLauncher.start(MineActivity.this);
            }
        });
    }

    /**
     * 绑定焦点设置监听
     */
    private void bindFocusListeners() {
        //TAB：游戏记录
        mBinding.llMineGameRecord.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus selects the tab fully. Losing focus only drops the highlight and
                // keeps the current tab's alpha (see updateTabStyle).
                if (hasFocus) {
                    showGameRecord();
                } else {
                    updateTabStyle(TAB_GAME_RECORD, false);
                }
            }
        });
        //TAB：我的娃娃
        mBinding.llMineMyDoll.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showMyDoll();
                } else {
                    updateTabStyle(TAB_MY_DOLL, false);
                }
            }
        });
        //TAB：鱼丸铺
        mBinding.llMineFishBallShop.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showFishBallShop();
                } else {
                    updateTabStyle(TAB_FISH_BALL_SHOP, false);
                }
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        if (getIntent().hasExtra("mine_fragment_flag")) {
            int index = getIntent().getIntExtra("mine_fragment_flag", -1);

            switch (index) {
                case TAB_GAME_RECORD:
                    showGameRecord();
                    break;
                case TAB_MY_DOLL:
                    showMyDoll();
                    break;
                case TAB_FISH_BALL_SHOP:
                    showFishBallShop();
                    break;
                default:
                    break;
            }
            // Focusing the tab row also runs that tab's focus listener, so the matching show
            // method may run a second time.
            mBinding.llTabs.getChildAt(index).requestFocus();
        }
        // The results come back through showUserInfo and showRich.
        presenter.loadUserInfo();
        presenter.loadRich();
    }

    public TextView getCurrentTabView() {
        TextView currentTabBtn = null;
        // Returns null if currentTab holds any value other than the three tabs.
        switch (currentTab) {
            case TAB_GAME_RECORD:
                currentTabBtn = mBinding.tvGameRecord;
                break;
            case TAB_MY_DOLL:
                currentTabBtn = mBinding.tvMyDoll;
                break;
            case TAB_FISH_BALL_SHOP:
                currentTabBtn = mBinding.tvFishBallShop;
                break;
        }
        return currentTabBtn;
    }

    private void selectTab(int tab, boolean selected) {
        // Indexes outside 0..2 are ignored.
        if (tab < TAB_GAME_RECORD || tab > TAB_FISH_BALL_SHOP) {
            return;
        }

        // Restyles all three tabs so only the given one looks selected. For example, selecting tab
        // 2 applies (0,false), (1,false) and (2,true).
        for (int i = TAB_GAME_RECORD; i <= TAB_FISH_BALL_SHOP; i++) {
            updateTabStyle(i, i == tab && selected);
        }
    }

    private void updateTabStyle(int tab, boolean selected) {
        ViewGroup tabVg = (ViewGroup) mBinding.llTabs.getChildAt(tab);
        TextView tabTv = (TextView) tabVg.getChildAt(0);
        View tabBottomView = tabVg.getChildAt(1);

        if (selected) {
            tabTv.setAlpha(ALPHA_SELECTED);
            tabTv.setTextColor(ColorUtils.getColor(R.color.color_47d4fc));
            tabBottomView.setVisibility(View.VISIBLE);
        } else {
            // The current tab keeps full alpha when it only loses focus, while other tabs dim to
            // 0.35. For example, when focus moves from the game-record tab up to btnWeb, its label
            // stays at 1.0 but turns white and its underline is hidden.
            if (currentTab != tab) {
                tabTv.setAlpha(ALPHA_UNSELECTED);
            }
            tabTv.setTextColor(ColorUtils.getColor(android.R.color.white));
            tabBottomView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示游戏记录
     */
    private void showGameRecord() {
        // Set before selectTab, so deselecting the previous tab dims it. Otherwise the previous
        // tab would keep ALPHA_SELECTED.
        currentTab = TAB_GAME_RECORD;
        selectTab(TAB_GAME_RECORD, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment already added under this tag instead of creating a second instance.
        gameRecordFragment = (GameRecordFragment) fragmentManager.findFragmentByTag("GameRecordFragment");
        if (null == gameRecordFragment) {
            gameRecordFragment = GameRecordFragment.newInstance();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_mine_fragment_container, gameRecordFragment, "GameRecordFragment");
        // Allows the commit even after the activity's state has been saved; such a commit can be
        // lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Pressing down on the web button then lands on the active tab.
        mBinding.btnWeb.setNextFocusDownId(R.id.ll_mine_game_record);
    }

    /**
     * 显示我的娃娃
     */
    private void showMyDoll() {
        currentTab = TAB_MY_DOLL;
        selectTab(TAB_MY_DOLL, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        myDollFragment = (MyDollFragment) fragmentManager.findFragmentByTag("MyDollFragment");
        if (null == myDollFragment) {
            myDollFragment = MyDollFragment.newInstance();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Follows the same flow as showGameRecord, using the my-doll tag and the shared container.
        fragmentTransaction.replace(R.id.fl_mine_fragment_container, myDollFragment, "MyDollFragment");
        fragmentTransaction.commitAllowingStateLoss();
        mBinding.btnWeb.setNextFocusDownId(R.id.ll_mine_my_doll);
    }

    /**
     * 显示鱼丸铺
     */
    private void showFishBallShop() {
        currentTab = TAB_FISH_BALL_SHOP;
        selectTab(TAB_FISH_BALL_SHOP, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fishBallShopFragment = (FishBallShopFragment) fragmentManager.findFragmentByTag("FishBallShopFragment");
        if (null == fishBallShopFragment) {
            fishBallShopFragment = FishBallShopFragment.newInstance();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_mine_fragment_container, fishBallShopFragment, "FishBallShopFragment");
        fragmentTransaction.commitAllowingStateLoss();
        mBinding.btnWeb.setNextFocusDownId(R.id.ll_mine_fish_ball_shop);
    }

    @Override
    public void showUserInfo(UserInfoProvider.UserInfo userInfo) {
        com.quararen.image.ImageLoader.with(this).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait).load(userInfo.getPortrait()).into(mBinding.ivAvatar);

        // Gender -1 leaves the icon unchanged. 0 shows the female icon and 1 the male icon; any
        // other value also leaves it unchanged.
        if (userInfo.getGender() != -1) {
            if (userInfo.getGender() == 0) {
                mBinding.ivGender.setImageResource(R.mipmap.ic_gender_female);
            } else if (userInfo.getGender() == 1) {
                mBinding.ivGender.setImageResource(R.mipmap.ic_gender_male);
            }
        }

        mBinding.tvNickname.setText(userInfo.getNickName());
    }

    @Override
    public void showRich(Rich rich) {
        // The octopus number comes from the session user, not from rich.
        mBinding.tvOctopusNumber.setText(String.format(ColorUtils.getString(R.string.my_doll_octopus_number), UserSession.getUser().no));
        mBinding.tvFishBall.setText(String.format(ColorUtils.getString(R.string.my_doll_fish_ball), rich.fishball));
        showBalance(rich.coin);
    }

    /**
     * OnEventCharge also calls this, so both presenter data and charge events write the same text
     * view.
     */
    public void showBalance(int balance) {
        mBinding.tvBalance.setText(String.format(ColorUtils.getString(R.string.my_doll_banlance), balance));
    }

    @Override
    protected void onDestroy() {
        // Null when onDestroy runs before initView has created the receiver.
        if (wifiReceiver != null) {
            wifiReceiver.unregisterFrom(this);
        }

        EventBusTop.getDefault().unregister(this);
        super.onDestroy();
    }
}
