/*
 * Profile card for one user, built on BaseDialog with a top animation and closing on outside
 * touch. It binds the given user at once, or the session user when the uid matches the logged-in
 * one, then fetches fresh info and binds again on success. From the card one can open that
 * person's display space or file a report, picked from a bottom menu and sent as a numeric type
 * code. Binding fills the level tag, backgrounds, nickname with a gender image, the spoils count
 * and a row of medals.
 */
package com.cymevio.claw.ui.dialog;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Space;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.data.EmptyResponse;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.api.ReportApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.DialogUserCardLevelBinding;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.models.doll.DisplayTransBean;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.displaycase.DisplayActivity;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.utils.DrawableUtils;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.gradient.LevelResources;

/**
 * 用户信息卡片对话框
 */
public class UserCardDialog extends BaseDialog<DialogUserCardLevelBinding> {

    /**
     * Replaced by each bindUser call, so after loading it holds the latest fetched or session
     * copy.
     */
    private User user = null;

    /**
     * Starts at 0; when it is 1, onReportTypeSelected sends the 20 to 24 codes instead of 0 to 4.
     */
    private int sourceType = 0;
    @Deprecated
    private boolean deprecatedFlag = true;

    public static final int MODE_OTHER = 0;
    public static final int MODE_SELF = 1;

    public UserCardDialog(FragmentActivity context, int theme, User user) {
        super(context, theme);
        // The base constructor has already built the dialog and binding, so loadUserInfo below can
        // bind straight away.
        this.dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.DialogTopAnim);
        }
        this.user = user;
        loadUserInfo();
    }

    public UserCardDialog(FragmentActivity context, User user) {
        this(context, R.style.TranslucentOutsideDialog, user);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.include_dialog_user_card_level;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    /**
     * Routing cancel through dismiss also clears the base handler's pending messages.
     */
    @Override
    public void cancel() {
        dismiss();
    }

    public void openUserSpace() {
        if (user != null) {
            // Dismissed before the new screen starts; only uid, gender (1 as male) and nickname
            // are passed.
            dismiss();
            DisplayTransBean displayTransBean = new DisplayTransBean();
            displayTransBean.uid = user.uid;
            displayTransBean.isMale = user.gender == 1;
            displayTransBean.nickname = user.nickname;
            activity.startActivity(DisplayActivity.getStartIntent
                    (activity, displayTransBean));
        }
    }

    public void onReportClicked() {
        // A logged-out user goes to login instead of the menu; a logged-in one sees the menu only
        // when a user is set.
        if (!UserSession.isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            if (user != null) {
                showReportMenu();
            }
        }
    }

    private void showReportMenu() {
        // This local dialog is the bottom menu and shadows the inherited dialog field.
        CommonBottomDialog dialog = new CommonBottomDialog(activity);
        dialog.setView(R.layout.dialog_report);
        View contentView = dialog.getContentView();
        // One listener serves all five report types: it closes the menu, then maps the clicked id
        // to a code.
        View.OnClickListener onReportTypeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onReportTypeSelected(v.getId());
            }
        };
        contentView.findViewById(R.id.report_type_other).setOnClickListener(onReportTypeListener);
        contentView.findViewById(R.id.report_type_porno).setOnClickListener(onReportTypeListener);
        contentView.findViewById(R.id.report_type_political).setOnClickListener(onReportTypeListener);
        contentView.findViewById(R.id.report_type_ad).setOnClickListener(onReportTypeListener);
        contentView.findViewById(R.id.report_type_abuse).setOnClickListener(onReportTypeListener);
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void onReportTypeSelected(int typeId) {
        // Example: abuse gives 4, or 24 when sourceType is 1; other gives 0 or 20. Any other id
        // sends nothing.
        switch (typeId) {
            case R.id.report_type_porno:
                submitReport(1 == sourceType ? 21 : 1);
                break;
            case R.id.report_type_political:
                submitReport(1 == sourceType ? 22 : 2);
                break;
            case R.id.report_type_ad:
                submitReport(1 == sourceType ? 23 : 3);
                break;
            case R.id.report_type_abuse:
                submitReport(1 == sourceType ? 24 : 4);
                break;
            case R.id.report_type_other:
                submitReport(1 == sourceType ? 20 : 0);
                break;
        }
    }

    private void submitReport(int reportType) {
        if (user != null) {
            ReportApi.reportUser(user.uid, reportType, new HttpCallback<EmptyResponse>() {

                @Override
                public void onSuccess(EmptyResponse response) {
                }

                @Override
                public void onFinish(HttpFinishInfo info) {
                    super.onFinish(info);
                    // Runs on every finish, showing the server message when non-empty and the
                    // report_success text otherwise.
                    ToastUtil.show(activity, TextUtils.isEmpty(info.getMessage()) ?
                            activity.getString(R.string.report_success) : info.getMessage());
                }
            });
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        if (user != null) {
            // For the logged-in user the rank number is hidden and the session user is shown until
            // the request returns.
            if (user.uid == UserSession.getUid()) {
                hideHeaderInfo();
                bindUser(UserSession.getUser());
            } else {
                bindUser(user);
            }
            // The request uses the uid the dialog was opened with; its result replaces the shown
            // data through bindUser.
            UserApi.getUserInfo(user.uid, new HttpCallback<User>() {
                @Override
                public void onSuccess(User user) {
                    UserCardDialog.this.user = user;
                    bindUser(UserCardDialog.this.user);
                }
            });
        }
    }

    private void hideHeaderInfo() {
        if (binding != null) {
            binding.tvRankNumber.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定视图数据
     *
     * @param user
     */
    private void bindUser(User user) {
        if (user != null) {
            this.user = user;
            binding.setSubtitle(activity.getString(R.string.report_title));
            binding.setUser(user);
            binding.avatarView.setAvatarUrl(UrlUtils.toMediumImageUrl(user.portrait));
                // One level position drives the small rank icon, the tag background and the card
                // background.
                int levelPos = AppConfigManager.getInstance().getRankForLevel(user.getLevel());
                int rankIcon = LevelResources.getInstance().getSmallIcon(levelPos);
                String rankName = AppConfigManager.getInstance().getLevelName(user.level);
                binding.tvRank.setText(rankName);
                binding.ivRank.setImageResource(rankIcon);
                binding.llRank.setVisibility(View.VISIBLE);

                //等级标签
                binding.llRank.setBackgroundResource(LevelResources.getInstance().getUserCardTagBg(levelPos));

                //成就标签
                int bgId = LevelResources.getInstance().getUserCardBg(levelPos);
                // A zero id means no background, so the layout's own one stays.
                if (bgId != 0) {
                    binding.llRewardSpoilsCount.setBackgroundResource(bgId);
                }

                // The nickname is followed by a gender image whose height is capped at the d4
                // dimension.
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder
                        (activity).setMaxImageHeight(getContext().getResources().getDimensionPixelSize(R.dimen.d4));
                builder.appendText(user.nickname + " ").appendImage(DrawableUtils
                        .getDefaultAvatar(activity, user.gender));
                binding.profileUsername.setText(builder.build());

                binding.tvDisplayid.setText("" + user.spoils);
                // The empty-reward label shows when spoils is zero or less.
                binding.noRewardText.setVisibility(user.spoils > 0 ? View.GONE : View.VISIBLE);

                //成就展示
                int drawMedalCount = user.spoilsInfo.size();

                // Cleared first because bindUser can run twice, at construction and after the
                // fetch, which would otherwise duplicate medals.
                binding.rewardDisplayLayout.removeAllViews();
                if (drawMedalCount > 0) {
                    // Weighted spacers share the free width equally: n medals get n + 1 spacers,
                    // e.g. three medals sit between four equal gaps.
                    LinearLayout.LayoutParams spacerLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    spacerLp.weight = 1;
                    int medalWidth = DensityUtil.dp(40);
                    int medalHeight = DensityUtil.dp(45);
                    for (int i = 0; i < drawMedalCount; i++) {
                        Wawa wawa = new Wawa(user.spoilsInfo.get(i).icon, "", user.spoilsInfo.get(i).level);
                        int[] medalRes = wawa.getRewardMedalRes();
                        binding.rewardDisplayLayout.addView(new Space(getContext()), spacerLp);

                        View imageView = new View(getContext());
                        LinearLayout.LayoutParams medalLp = new LinearLayout.LayoutParams(medalWidth, medalHeight);
                        binding.rewardDisplayLayout.addView(imageView, medalLp);

                        // The first two entries of the medal resource array, the picture URL and
                        // the fixed 40 by 45 dp size go to ImageBackgroundSetter, which fills the
                        // placeholder view.
                        new com.cymevio.claw.ui.ImageBackgroundSetter().
                                setImageBackground(medalWidth, medalHeight
                                        , medalRes[0], medalRes[1], wawa.getPicUrl(), imageView);
                    }
                    binding.rewardDisplayLayout.addView(new Space(getContext()), spacerLp);
                }
        }
    }
}
