/*
 * Shows a popup for a level change or a first-time level setup. newInstance packs the previous
 * level, the new level and an action code into arguments, and initData reads them back.
 * setViewData then picks what to show from the action code. While the popup is shown, a glow image
 * spins without end, and the fragment registers as an UpgradeListener and schedules a 5-second
 * auto-dismiss. The popup closes from the close button, the timer or onUpgradeStart, and onDestroy
 * undoes both the registration and the timer.
 */
package com.cymevio.claw.ui.level.upgrade;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.LevelUpgradeFragmentBinding;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.level.LevelCenterActivity;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.gradient.LevelResources;
import com.cymevio.claw.utils.gradient.LevelUpgradeManager;
import com.cymevio.claw.utils.gradient.UpgradeListener;

public class LevelUpgradeFragment extends BaseFragment<LevelUpgradeFragmentBinding> implements UpgradeListener {
    /**
     * Each is 0 when the bundle lacks its key; an action of -1001 makes closing call
     * markLevelInitialized.
     */
    private int prevLevel, level, action;
    private ObjectAnimator rotationAnimator;

    /**
     * Uses the same three keys that initData reads back.
     */
    public static LevelUpgradeFragment newInstance(int oldLevel, int level, int action) {
        Bundle bundle = new Bundle();
        LevelUpgradeFragment fragment = new LevelUpgradeFragment();
        bundle.putInt("prevLevel", oldLevel);
        bundle.putInt("level", level);
        bundle.putInt("action", action);
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            prevLevel = bundle.getInt("prevLevel", 0);
            level = bundle.getInt("level", 0);
            action = bundle.getInt("action", 0);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.level_upgrade_fragment;
    }

    @Override
    protected void initView(View view) {
        startRotation();
        mBinding.checkBtn.setOnClickListener((v) -> {
           LevelCenterActivity.start(getActivityContext());
        });
        mBinding.closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1001 is the only action for which closing calls markLevelInitialized;
                // dismissRunnable repeats the same check.
                if(action == -1001){
                    AppConfig.getInstance().markLevelInitialized();
                }
                CommonDialogFragment.dismissDialog(LevelUpgradeFragment.this);
            }
        });
        // The matching removeListener and removeCallbacks run in onDestroy, not onDestroyView.
        LevelUpgradeManager.addListener(this);
        // After 5000 ms dismissRunnable closes the popup even if the user never touches it.
        AsyncUtils.postDelayed(dismissRunnable,5000);

    }

    /**
     * Builds the animator once and reuses it afterwards: 0 to 360 degrees over 4000 ms, linear,
     * with infinite RESTART repeats, which is a steady 90 degrees per second with no easing at
     * each turn.
     */
    private void startRotation() {
       if(rotationAnimator==null){
           rotationAnimator= ObjectAnimator.ofFloat(mBinding.popLightIv, "rotation", 0.0F, 360f);
           rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
           rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
           rotationAnimator.setInterpolator(new LinearInterpolator());
           rotationAnimator.setDuration(4000);
       }
       rotationAnimator.start();
    }

    @Override
    protected void setViewData(Bundle bundle) {
        // An action below 1 (the default 0, or -1001) shows the current experience and level from
        // UserSession, and an action of 1 shows the old-to-new panel. Any action above 1 leaves
        // the views as they were inflated.
        if(action < 1){
            mBinding.descTv.setText(R.string.level_upgrade_initialize_title);
            mBinding.expTv.setText(String.format("%d",UserSession.getExp()));
            mBinding.gradeTv.setText(AppConfigManager.getInstance().getLevelName(UserSession.getLevel()));
            mBinding.expLayout.setVisibility(View.VISIBLE);
            updateLevelIcons(UserSession.getLevel());
        }else if(action==1){
            mBinding.descTv.setText(R.string.level_upgrade_title);
            mBinding.expLayout.setVisibility(View.GONE);
            refreshLevelPanel();
        }
    }

    private void refreshLevelPanel(){
        if (mBinding.levelIncludeUpgrade != null) {
            // refreshLevelPanel is only called when action is 1, so this always sets VISIBLE here.
            mBinding.levelIncludeUpgrade.getRoot().setVisibility(action < 1 ? View.GONE : View.VISIBLE);
            mBinding.levelIncludeUpgrade.prevLevelNameTv.setText(AppConfigManager.getInstance().getLevelName(prevLevel));
            mBinding.levelIncludeUpgrade.prevLevelView.setLevel(prevLevel);
            mBinding.levelIncludeUpgrade.levelView.setLevel(level);
            mBinding.levelIncludeUpgrade.levelNameTv.setText(AppConfigManager.getInstance().getLevelName(level));
            updateLevelIcons(level);
        }
    }


    private void updateLevelIcons(int level){
        int vipBgUp = LevelResources.getInstance().getCurrentBgDrawable(level);
        int vipLevelUp = LevelResources.getInstance().getCurrentLevelDrawable(level);

        // If either lookup returns -1, neither image is changed, so both layout defaults stay.
        if(vipBgUp==-1||vipLevelUp ==-1) return;
        mBinding.bgIv.setImageResource(vipBgUp);
        mBinding.topBgIv.setImageResource(vipLevelUp);
    }


    @Override
    public void onDestroyView() {
        // Stops the endless rotation once the view is gone; the animator object is kept for later
        // use.
        super.onDestroyView();
        if(rotationAnimator!=null)
         rotationAnimator.cancel();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        LevelUpgradeManager.removeListener(this);
        AsyncUtils.removeCallbacks(dismissRunnable);
        super.onDestroy();
    }

    private Runnable dismissRunnable=()->{
       // When the activity is finishing or the state is already saved, the timer does nothing and
       // is not rescheduled, so markLevelInitialized is skipped too.
       if(getActivityContext().isFinishing()||isStateSaved()) return;
        if(action==-1001){
            AppConfig.getInstance().markLevelInitialized();
        }
        CommonDialogFragment.dismissDialog(LevelUpgradeFragment.this);
    };

    @Override
    public void onUpgradeStart() {
        // Uses the same guard as the timer but never calls markLevelInitialized, even for action
        // -1001.
        if(getActivityContext().isFinishing()||isStateSaved()) return;
        CommonDialogFragment.dismissDialog(LevelUpgradeFragment.this);
    }
}
