/*
 * Hosts the recharge screen. It sets up its own white-titled toolbar below the status bar, places
 * a RechargeFragment in the container and, for a user who has never recharged, shows the
 * first-charge dialog once. The first-charge product comes from the RechargeProductManager cache
 * or, if that is still empty, from a network load. The menu opens the purchase history in
 * BrowserActivity, and the customer service view opens a support chat page there too.
 */
package com.cymevio.claw.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quararen.common.callback.DataCallback;
import com.quararen.util.ClickGuard;
import com.quararen.util.StatusBarUtils;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.FeedbackBinding;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.ui.dialog.firstcharge.FirstChargeManager;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;

import io.reactivex.functions.Consumer;

public class RechargeActivity extends BaseActivity<FeedbackBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // No intent extras are needed, so the data check always passes.
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_rechage;
    }

    @Override
    protected boolean isToolBarEnable() {
        // The base class toolbar is turned off; initView installs the binding's own toolbar
        // instead.
        return false;
    }

    @Override
    protected void invokeTheme() {
        // FLAG_TRANSLUCENT_NAVIGATION exists from KitKat on, so it is cleared only there, keeping
        // content from being drawn under the navigation bar.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected int requestNavigationIcon() {
        return R.mipmap.icon_back_white;
    }

    @Override
    protected int requestToolBarBackgroundRes() {
        return R.drawable.bg_recharge_title;
    }

    @Override
    protected void initView(View view) {
        setToolbar(mBinding.toolbar);
        getToolbar().setTitleTextColor(Color.WHITE);
        // Top padding equal to the status bar height keeps the toolbar's title and icons clear of
        // the status bar.
        getToolbar().setPadding(0, StatusBarUtils.getStatusBarHeight(this),0,0);
        setTitle(R.string.activity_recharge_title);
        ClickGuard.setClickListener(mBinding.customerService, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                BrowserActivity.start(RechargeActivity.this,"https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        FragmentTransaction transaction = getSupportFM().beginTransaction();
        transaction.replace(R.id.container, RechargeFragment.newInstance());
        transaction.commit();
        // Shown only when getHasRecharge() is 0 and the first-start flag is still set. The flag is
        // marked done right away, whether or not the dialog ends up loading, so later visits skip
        // it.
        if (UserSession.getUser().getHasRecharge()==0 && AppConfig.getInstance().isFirstStartRecharge()){
            showFirstChargeDialog();
            AppConfig.getInstance().markFirstStartRechargeDone();
        }
    }

    /**
     * 显示首充弹窗
     */
    private void showFirstChargeDialog() {
        // The cached item is used when present. Otherwise loadFirstChargeItem fetches it and the
        // dialog is shown from onData; nothing is shown if that load fails.
        final RechargeProductItem firstChargeItem = RechargeProductManager.getInstance().getFirstChargeItem();
        final FirstChargeManager firstChargeManager = new FirstChargeManager(getSupportFM());
        if (firstChargeItem != null){
            firstChargeManager.showFirstCharge(firstChargeItem, null);
        }else {
            RechargeProductManager.getInstance().loadFirstChargeItem(new DataCallback<RechargeProductItem>() {
                @Override
                public void onData(RechargeProductItem data) {
                    firstChargeManager.showFirstCharge(data, null);
                }
            });
        }
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_payment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the cost-record item is handled here; all other items fall through to the base
        // class.
        if  (menuItem.getItemId() == R.id.action_cost_record) {
            BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.PURCHASE_HISTORY_URL);
            return true;
        } else {
            return super.onMenuItemClick(menuItem);
        }
    }
}
