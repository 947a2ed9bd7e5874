/*
 * Screen for editing one text value: start passes a title, the current text and a maximum length,
 * and the edited text comes back as the EXTRA_RESULT extra of a RESULT_OK result. A field whose
 * title is not the nickname label returns at once when the finish menu item is pressed. A nickname
 * is first checked with the server, and the reply decides whether a confirmation dialog leads to a
 * free change or to a payment dialog. The payment dialog asks the server for an order and then
 * starts payment. A nickname result is returned only after the free change or the payment
 * succeeds.
 */
package com.cymevio.claw.ui.profileedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.databinding.InfoEditBinding;
import com.cymevio.claw.models.NickNameCheckEntity;
import com.cymevio.claw.models.PaymentInfo;
import com.cymevio.claw.models.rich.Order;
import com.cymevio.claw.ui.dialog.payment.PaymentCallback;
import com.cymevio.claw.ui.dialog.payment.PaymentDialog;
import com.cymevio.claw.ui.recharge.PayType;
import com.cymevio.claw.utils.SimpleTextWatcher;

import java.math.BigDecimal;

public class InfoEditActivity extends BaseActivity<InfoEditBinding> {
    /**
     * Key under which the edited text is returned to the caller's onActivityResult.
     */
    public static final String EXTRA_RESULT = "InfoEditActivity:RESULT_KEY";
    private static final String EXTRA_TITLE = "InfoEditActivity:title";
    private static final String EXTRA_TEXT = "InfoEditActivity:text";
    private static final String EXTRA_LENGTH = "InfoEditActivity:length";

    /**
     * Launches for a result, so the caller receives the text together with its requestCode.
     */
    public static void start(Activity context, String title, String text, int maxlength, int requestCode) {
        Intent intent = new Intent(context, InfoEditActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TEXT, text);
        intent.putExtra(EXTRA_LENGTH, maxlength);
        context.startActivityForResult(intent, requestCode);
    }

    private int maxLength;
    private String text;
    private String title;

    @Override
    protected boolean checkData(Bundle bundle) {
        // A missing length falls back to 80, and the title and text may be null. The method
        // returns true whatever the extras hold.
        maxLength = getIntent().getIntExtra(EXTRA_LENGTH, 80);
        text = getIntent().getStringExtra(EXTRA_TEXT);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_info_edit;
    }

    @Override
    protected void initView(View contentView) {
        mBinding.bottomClear.setOnClickListener(view -> mBinding.edittext.setText(""));
        // The length filter caps typed text at maxLength characters.
        mBinding.edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        mBinding.edittext.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each change moves the cursor to the end and updates the counter as length/max; 5
                // characters under the default limit show 5/80.
                mBinding.edittext.setSelection(s.length());
                mBinding.textView.setText(s.length() + "/" + maxLength);
            }
        });

        // Deferred by 100 ms on the field's message queue instead of being called directly, so
        // focus and the soft keyboard are requested after initView returns.
        mBinding.edittext.postDelayed(this::showKeyboard, 100);
    }

    private void showKeyboard() {
        mBinding.edittext.requestFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mBinding.edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Kept so that showPaymentDialog can avoid opening a second dialog and so that the payment
     * callbacks and submitWithPayment can reach the open one.
     */
    private PaymentDialog payDialog;

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.edittext.setText(text);
        setTitle(title);
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_edit;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        // Only the finish item is handled here; every other item goes to the base activity.
        if (item.getItemId() == R.id.action_finish) {
            submit();
            result = true;
        } else {
            result = super.onMenuItemClick(item);
        }
        return result;
    }

    private void submit() {
        // Only the nickname field, recognised by its title matching the nickname string, goes
        // through the server check; any other field returns its text directly.
        if (!getString(R.string.nickname).equals(title)) {
            returnResult();
            return;
        }
        // The server check, and everything it leads to, gets the trimmed text.
        checkNickname(mBinding.edittext.getText().toString().trim());
    }

    private void returnResult() {
        Intent intent = new Intent();
        // Reads the field at the moment of return, so the result carries whatever the field holds
        // then.
        intent.putExtra(EXTRA_RESULT, mBinding.edittext.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 检查是否是免费的
     */
    private void checkNickname(final String nickname) {
        // onSuccess only opens the confirmation dialog; when the request fails, the server's
        // message is shown as a toast.
        UserApi.checkNickname(nickname, new HttpCallback<NickNameCheckEntity>() {
            @Override
            public void onSuccess(NickNameCheckEntity result) {
                showModifyDialog(nickname, result);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
            }
        });
    }

    /**
     * 显示修改昵称的弹窗
     */
    private void showModifyDialog(final String nickname, final NickNameCheckEntity entity) {
        // The reply arrives asynchronously, possibly after the screen has closed, so no dialog is
        // shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        Spanned spanned = buildContent(entity);
        View view = getLayInflater().inflate(R.layout.dialog_modify_nickname_layout, null);
        // Whether the change costs money picks the cover image, the title's visibility and what
        // confirm does.
        view.findViewById(R.id.cover).setBackgroundResource(entity.isIsCost() ? R.drawable.ic_modify_nickname_bg_pay : R.drawable.ic_modify_nickname_bg_free);
        TextView content = view.findViewById(R.id.modify_name_content);
        TextView title = view.findViewById(R.id.modify_name_title);
        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            CommonDialogFragment.dismissDialog(view);
        });
        view.findViewById(R.id.cancel_ib).setOnClickListener(v -> {
            CommonDialogFragment.dismissDialog(view);
        });

        // Confirm closes this dialog first, then either opens payment or changes the name for
        // free.
        view.findViewById(R.id.confirm_ib).setOnClickListener(v -> {
            CommonDialogFragment.dismissDialog(view);
            if (entity.isIsCost()) {
                showPaymentDialog(nickname, entity);
            } else {
                //免费修改
                changeNickname(nickname);
            }
        });
        content.setText(spanned);
        if (entity.isIsCost()) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
        new CommonDialogFragment.DialogFragmentBuilder().setCancelable(true).setGravity(Gravity.CENTER).build()
                .show(getSupportFM(), view);
    }

    /**
     * 构建收费或免费的弹窗文案
     */
    private Spanned buildContent(@NonNull NickNameCheckEntity entity) {
        Spanned spanned = null;
        String zyBody;
        if (entity.isIsCost()) {
            //收费
            zyBody = entity.getZyBody();
            if (!TextUtils.isEmpty(zyBody)) {
                // Every "##" in the server's text is replaced by the amount divided by 100 inside
                // a coloured font tag, and the result is parsed as HTML. Without that text, a
                // local string is formatted with the same divided amount.
                spanned = Html.fromHtml(zyBody.replace("##", "<font color=\"#ffD303\">" + entity.getAmount() / 100 + "</font>"));
            } else {
                spanned = new SpannableString(getString(R.string.modify_name_cost_content, entity.getAmount() / 100));
            }
        } else {
            //免费
            spanned = new SpannableString(getString(R.string.modify_name_free_content));
        }
        return spanned;
    }

    /**
     * 改免费名称
     */
    private void changeNickname(final String nickname) {
        UserApi.modifyFreeNickname(nickname, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                returnResult();
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
            }
        });
    }


    private void showPaymentDialog(final String nickname, NickNameCheckEntity entity) {
        // Only one payment dialog at a time: while one is showing, this call does nothing.
        if (payDialog == null || !payDialog.isShowing()) {
            PaymentInfo info = new PaymentInfo();
            // The amount is divided by 100 and rounded half up to two decimals. For 199 the float
            // 1.99f has an exact value slightly above 1.99, and setScale brings it back to 1.99.
            BigDecimal amount = new BigDecimal(entity.getAmount() / 100f);
            amount = amount.setScale(2, BigDecimal.ROUND_HALF_UP);
            info.setValue(amount.floatValue());

            info.setTitle(getString(R.string.profile_pay_modify_nickname));
            info.setDesc(entity.getBody());
            payDialog = new PaymentDialog(this, info);
            // Neither an outside touch nor back closes it, so it closes only through code, such as
            // the dismissed case below.
            payDialog.setCanceledOnTouchOutside(false);
            payDialog.setCancelable(false);
            payDialog.setCallback(new PaymentCallback() {
                @Override
                public void onPayResult(int result) {
                    // SUCCESS returns the result and closes the screen, DISMISSED closes the
                    // dialog, and PROCESSING asks the server for an order with the pay type chosen
                    // in the dialog. Other values are ignored.
                    switch (result) {
                        case PaymentCallback.SUCCESS:// 修改成功
                            returnResult();
                            break;
                        case PaymentCallback.DISMISSED://取消支付
                            payDialog.dismiss();
                            break;
                        case PaymentCallback.PROCESSING:// 开始支付

                            submitWithPayment(nickname, payDialog.getPayType());
                            break;
                    }
                }
            });
            payDialog.show();
        }
    }

    private void submitWithPayment(final String nickname, final PayType type) {
        // The pay type is sent as its code, and the server replies with an order.
        UserApi.modifyNicknameByPayment(nickname, type.getCode(), new HttpCallback<Order>() {
            @Override
            public void onSuccess(Order result) {
                // Payment starts only if the dialog is still open when the order arrives;
                // otherwise the order is not used. Failures are shown as toasts in onFinish.
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.startPayment(type, result);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
            }
        });
    }
}
