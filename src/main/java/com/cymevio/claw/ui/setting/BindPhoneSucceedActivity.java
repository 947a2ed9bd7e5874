/*
 * Confirms a completed phone binding by showing the masked number received in the "phoneNum"
 * extra, closing on the Done button and offering a tappable online service text that opens a chat
 * page in BrowserActivity. checkData accepts any intent, so a missing extra shows an empty number.
 */
package com.cymevio.claw.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityBindPhoneSucceedBinding;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.TextViewUtils;

public class BindPhoneSucceedActivity extends BaseActivity<ActivityBindPhoneSucceedBinding> {

    private String phoneNum;

    /**
     * The extra key must match the one read in setViewData.
     */
    public static Intent newIntent(Context context, String phoneNum) {
        Intent intent = new Intent(context, BindPhoneSucceedActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        return intent;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_bind_phone_succeed;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        phoneNum = getIntent().getStringExtra("phoneNum");
        mBinding.tvPhone.setText(phoneNum);
        mBinding.btnDone.setOnClickListener(v -> finish());
        TextViewUtils.setClickableText(mBinding.tvService, getString(R.string.online_service), v -> {
            BrowserActivity.start(BindPhoneSucceedActivity.this, "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
        });
    }

}
