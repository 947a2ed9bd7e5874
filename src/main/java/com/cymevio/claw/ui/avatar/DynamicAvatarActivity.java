package com.cymevio.claw.ui.avatar;

import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityDynamicAvatarBinding;

/**
 * The dynamic avatar page, opened from the full-size avatar when the dynamic avatar switch is on.
 */
public class DynamicAvatarActivity extends BaseActivity<ActivityDynamicAvatarBinding> {

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_dynamic_avatar;
    }
}
