/*
 * Builds and shows the reward dialogs on the host activity reached through ActivityHandler: a
 * new-user gift bag, weekly or monthly card awards, an invitation reward, the reward result and a
 * bind confirmation. Most show methods return silently when the host is gone. The gift-bag and
 * invitation callbacks get null when the dialog closes without the reward being taken, decided by
 * two received flags shared by every call on the instance. The invitation dialog is kept in a
 * field so showPrizeResult can close it before showing the result.
 */
package com.cymevio.claw.utils.dialog;

import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.base.ActivityHandler;
import com.quararen.toast.ToastUtil;
import com.gallania.base.mta.event.EventNoviceGuidanceStart;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.models.CardAwardBean;
import com.cymevio.claw.models.prize.GiftBag;
import com.cymevio.claw.models.prize.InvitationGiftBag;
import com.cymevio.claw.models.prize.PrizeTask;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.ValueCallback2;
import com.cymevio.claw.widget.LoginImgButton;
import com.cymevio.pick.ui.guide.GuideActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 奖励及绑定确认弹框
 */
public class PrizeDialogs {
    /**
     * Values a caller may pass as the showPrizeResult mode; each of them takes the same non-guide
     * branch there, since only TYPE_NONE is singled out.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    private ActivityHandler activityHandler;
    private ConfirmDialog prizeDialog = null;
    /**
     * Kept in a field so dismissInvitationDialog can close it later, because its receive button
     * does not dismiss it.
     */
    private ConfirmDialog invitationDialog;
    public PrizeDialogs(ActivityHandler handler) {
        if (handler == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }
        this.activityHandler = handler;
    }

    /**
     * Set when the user takes the invitation or gift-bag reward so the matching dismiss callback
     * skips its null result; only ever set to true, so it also applies to later dialogs from this
     * instance.
     */
    private boolean invitationReceived = false;
    private boolean prizeReceived = false;
    /**
     * Mode 0 selects the guide style and guide images in showPrizeResult.
     */
    private static final int TYPE_NONE = 0;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrizeMode {
    }

    public void showGiftBagPrize(GiftBag bag, ValueCallback2<String> callback) {
        if (isHostUnavailable()) return;
        ConfirmDialog dialog = new ConfirmDialog(activityHandler.getActivityContext(), R.style.ChristmasaGudialog);
        dialog.setContentLayout(R.layout.dialog_new_fish_prize);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Fires on every dismiss; because the dialog is not cancelable, a null here means it was
        // closed through the close icon without receiving.
        dialog.setDismissCallback(dialogInterface -> {
            if (!prizeReceived && callback != null) {
                callback.onValue(null);
            }
        });
        View contentView = dialog.getContentView();
        // If the layout yields no content view the dialog is never shown and the callback never
        // fires.
        if (contentView != null) {
            contentView.findViewById(R.id.include_guide_prize).setVisibility(SwitchManager.getInstance().hasNewbieGuide() ? View.VISIBLE : View.GONE);
            ImageView closeIv = contentView.findViewById(R.id.ic_close_new);
            TextView contentTv = contentView.findViewById(R.id.content_tv);
            TextView coinTv = contentView.findViewById(R.id.coin_prize_tv);
            CheckBox protocolCB = contentView.findViewById(R.id.dialog_text_declaration_cb);
            LoginImgButton btnReceive = contentView.findViewById(R.id.btn_receive);

            // When the agreement is displayed, the checkbox listener below enables or disables
            // both the receive button and the close icon.
            if (bag.isDisplayUserAgreement) {
                protocolCB.setVisibility(View.VISIBLE);
                setDeclarationLink(protocolCB);
            } else {
                protocolCB.setVisibility(View.GONE);
            }
            coinTv.setText(String.format(activityHandler.getActivityContext().getString(R.string.coin_prize_num), bag.getCoin()));
            protocolCB.setOnCheckedChangeListener((compoundButton, isEnable) -> {
                btnReceive.setEnabled(isEnable);
                closeIv.setEnabled(isEnable);
            });
            closeIv.setOnClickListener((View v) -> dialog.dismiss());
            btnReceive.setOnClickListener(v -> {
                // The disabled branch shows a hint toast instead of taking the reward.
                if (!v.isEnabled()) {
                    ToastUtil.show(activityHandler.getActivityContext(), R.string.main_received_prize_tips);
                } else {
                    if (SwitchManager.getInstance().hasNewbieGuide()) {
                        new EventNoviceGuidanceStart().sendEventInstant();
                    }
                    // Set before dismiss so the dismiss callback sees it and does not also report
                    // null; the bag identity is delivered afterwards.
                    prizeReceived = true;
                    dialog.dismiss();

                    if (callback != null) {
                        callback.onValue(bag.identity);
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Has no host check and uses the default ConfirmDialog style.
     */
    public void showCardAward(int type, CardAwardBean bean, ValueCallback2<Integer> callback) {
        View view = View.inflate(activityHandler.getActivityContext(), R.layout.dialog_card_award, null);
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView coinTv = view.findViewById(R.id.tv_award_coin);
        Button confirmBtn = view.findViewById(R.id.btn_confirm);

        ConfirmDialog dialog = new ConfirmDialog(activityHandler.getActivityContext());
        dialog.setCustomView(view);

        // 5:周奖励,其余为月奖励
        if (type == 5) {
            titleTv.setText(R.string.week_award);
        } else {
            titleTv.setText(R.string.month_award);
        }
        coinTv.setText(String.format(activityHandler.getActivityContext().getString(R.string.card_award_coin), bean.getCoin()));
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the award type back before closing, for example 5 for a weekly award.
                if (callback != null) {
                    callback.onValue(type);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setDeclarationLink(CheckBox protocolCB) {
        String content = activityHandler.getActivityContext().getString(R.string.main_received_prize_declaration);
        String clickable = activityHandler.getActivityContext().getString(R.string.login_declaration_clickable);
        // Requires the clickable text to occur in content; for example, found at index 10 with
        // length 6, the span covers indices 10 to 15, with end 16 exclusive.
        int pos = content.indexOf(clickable);
        int endPos = clickable.length() + pos;

        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(activityHandler.getActivityContext().getResources().getColor(R.color.main_cb_new_prize_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                BrowserActivity.start(activityHandler.getActivityContext(), AppConstants.WebUrls.USER_AGREEMENT_URL);
            }
        }, pos, endPos, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        protocolCB.setMovementMethod(LinkMovementMethod.getInstance());
        protocolCB.setText(spannableString);
    }

    /**
     * 邀请有奖
     */
    public void showInvitationPrize(InvitationGiftBag bag, ValueCallback2<InvitationGiftBag> callback) {
        if (isHostUnavailable()) return;
        invitationDialog = new ConfirmDialog(activityHandler.getActivityContext());
        invitationDialog.setContentLayout(R.layout.dialog_invitation_prize);
        // Reports null when closed before the receive button was tapped.
        invitationDialog.setDismissCallback(dialogInterface -> {
            if (!invitationReceived && callback != null) {
                callback.onValue(null);
            }
        });
        View contentView = invitationDialog.getContentView();
        if (contentView != null) {
            View closeIv = contentView.findViewById(R.id.ic_close_invitation);
            closeIv.setOnClickListener((View v) -> invitationDialog.dismiss());
            TextView contentTv = contentView.findViewById(R.id.invitation_content_tv);
            TextView coinTv = contentView.findViewById(R.id.coin_invitation_tv);
            coinTv.setText(String.format(activityHandler.getActivityContext().getString(R.string.coin_prize_num), bag.getCoin()));
            contentTv.setText(String.format(activityHandler.getActivityContext().getString(R.string.invitation_prize), bag.getNickName(), bag.getCoin()));
            // Receiving keeps the dialog open until dismissInvitationDialog closes it, which
            // showPrizeResult calls; by then invitationReceived suppresses the null result.
            contentView.findViewById(R.id.btn_receive_invitation).setOnClickListener(v -> {
                invitationReceived = true;
                if (callback != null) {
                    callback.onValue(bag);
                }
            });
            invitationDialog.show();
        }
    }

    public void dismissInvitationDialog() {
        if (invitationDialog != null && invitationDialog.isShowing()) {
            invitationDialog.dismiss();
        }
    }

    public void showPrizeResult(PrizeTask task, @PrizeMode int type, ValueCallback2<Boolean> callback) {
        if (isHostUnavailable()) return;
        // Closes any open invitation dialog first so the result replaces it on screen.
        dismissInvitationDialog();

        // TYPE_NONE uses the guide dialog style with the guide button and success images; any
        // other mode uses the default style with the confirm and title images.
        if (type == TYPE_NONE) {
            prizeDialog = new ConfirmDialog(activityHandler.getActivityContext(), R.style.ChristmasaGudialog);
        } else {
            prizeDialog = new ConfirmDialog(activityHandler.getActivityContext());
        }
        prizeDialog.setContentLayout(R.layout.dialog_prize_new_success);
        // Reports true on every dismiss, however the dialog was closed.
        prizeDialog.setDismissCallback(dialogInterface -> {
            if (callback != null) {
                callback.onValue(true);
            }
        });

        View contentView = prizeDialog.getContentView();
        if (contentView != null) {
            if (type == TYPE_NONE) {
                View include = contentView.findViewById(R.id.include_guide_prize_result);
                include.setVisibility(View.VISIBLE);
                ((ImageView) contentView.findViewById(R.id.btn_receive_confirm)).setImageResource(R.drawable.ic_btn_game_no);
                ((ImageView) contentView.findViewById(R.id.content_tv)).setImageResource(R.drawable.ic_received_prize_success);
            } else {
                contentView.findViewById(R.id.include_guide_prize_result).setVisibility(View.GONE);
                ((ImageView) contentView.findViewById(R.id.btn_receive_confirm)).setImageResource(R.drawable.ic_btn_confirm);
                ((ImageView) contentView.findViewById(R.id.content_tv)).setImageResource(R.drawable.ic_received_title);
            }
            // Overrides the visibility set in the branch above, so the guide section follows only
            // the newbie-guide switch.
            contentView.findViewById(R.id.include_guide_prize_result).setVisibility(SwitchManager.getInstance().hasNewbieGuide() ? View.VISIBLE : View.GONE);
            // With the guide on, back presses and outside taps do not close the dialog, leaving
            // the confirm button, which then opens GuideActivity.
            if (SwitchManager.getInstance().hasNewbieGuide()) {
                prizeDialog.setCanceledOnTouchOutside(false);
                prizeDialog.setCancelable(false);
            }
            ((TextView) contentView.findViewById(R.id.wawa_coin_tv)).setText(String.format("x%s", task.getCoin()));
            contentView.findViewById(R.id.btn_receive_confirm).setOnClickListener(v -> {
                prizeDialog.dismiss();
                if (SwitchManager.getInstance().hasNewbieGuide()) {
                    GuideActivity.start(activityHandler.getActivityContext());
                }
            });
            prizeDialog.show();
        }
    }

    public void showBindConfirm(int type, DialogClickListener listener) {
        // Shows nothing when AppConfig already records a bind of this type for today.
        if (isHostUnavailable() || AppConfig.getInstance().isBindToday(type)) return;
        // Fills the description with the logged-in user's nickname, or an empty string when there
        // is no user.
        String nickName = activityHandler.getActivityContext().getString(R.string.bind_confirm_dialog_desc, (UserSession.getUser() == null ? "" : UserSession.getUser().getNickname()));
        ConfirmDialog dialog = DialogHelper.createConfirmDialog(activityHandler.getActivityContext(),
                activityHandler.getActivityContext().getString(R.string.bind_confirm_dialog_title), nickName,
                activityHandler.getActivityContext().getString(R.string.bind_confirm_negative_text),
                activityHandler.getActivityContext().getString(R.string.bind_confirm_positive_text), listener);
        // A null from DialogHelper shows nothing.
        if (null != dialog) {
            dialog.show();
        }
    }

    private boolean isHostUnavailable() {
        return activityHandler == null || activityHandler.getActivityContext() == null || activityHandler.isDestroyed() ||
                activityHandler.getActivityContext().isFinishing();
    }
}
