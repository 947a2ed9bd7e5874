/*
 * Runs the launch screen. It asks for storage read permission, then starts a two-second countdown
 * and lets the presenter load a splash image and background config, while a guest without a
 * session is logged in silently. The countdown, the skip button, the guide entry button and any
 * returning activity result all lead to finishSplash. That method opens the main screen if a
 * session exists or the presenter's auto-login has finished, opens the login screen otherwise,
 * then closes the splash. The timer field and the guideShown flag are shared across these paths,
 * so the timer is built once and a shown guide keeps it from starting.
 */
package com.cymevio.claw.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quararen.image.ImageLoader;
import com.quararen.image.strategy.CacheStrategy;
import com.quararen.permission.PermissionCallback;
import com.quararen.util.ActivityHelper;
import com.quararen.util.Logger;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.SplashActivityBinding;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseMvpActivity<SplashPresenter, SplashActivityBinding> implements ViewPager.OnPageChangeListener,
        View.OnClickListener, SplashContract.View2 {

    /**
     * Countdown length in milliseconds. It is also the progress ring's animation time, so both end
     * together.
     */
    private static final long DURATION = 2 * 1000L;
    private CountDownTimer timer;
    /**
     * Set by showGuidePages so that a later permission grant does not start the countdown over the
     * guide.
     */
    private boolean guideShown = false;

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void showCheckDataToast() {
        // do nothing
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        ActivityHelper.prepare(this);
        // A splash launched on top of an existing task returns false here instead of running the
        // base check.
        if (!isTaskRoot()) {
            return false;
        }

        return super.checkData(savedInstanceState);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Guests are logged in in the background while the splash runs; finishSplash later reads
        // the outcome through isLoginDone.
        if (!UserSession.isLoggedIn()) {
            presenter.autoLogin();
        } else {
            AppConfig.getInstance().setBindFirstTag(false);
        }
    }

    @Override
    protected void setViewData(Bundle saveInstance) {
        mBinding.skipButton.setOnClickListener(this);
        Map<String, String> authorities = new HashMap<>();
        // The string is the explanation passed along with the permission request.
        authorities.put(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permissions_need_expansion_cards));

        getPermissionHelper().requestPermissions(authorities, new PermissionCallback() {
            @Override
            public void onGranted() {
                // The timer starts only after the grant, so the countdown never runs while the
                // permission prompt is up. Data loading happens whether or not the guide is shown.
                if (!guideShown) {
                    startSplashTimer();
                }
                presenter.loadData();
            }

            @Override
            public void onDenied(String permission, String message) {
                super.onDenied(permission, message);
                // Without the permission the splash closes without opening any other screen.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from navigating after the activity has gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void startSplashTimer() {
        // The null check keeps a second call from starting a second timer; finishSplash resets the
        // field to null.
        if (timer == null) {
            // Ticks every 1000ms are ignored; only onFinish, after 2000ms, acts.
            timer = new CountDownTimer(DURATION, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    finishSplash();
                }
            };
            timer.start();
            mBinding.circleProgress.setAnimTime(DURATION);
            mBinding.circleProgress.startCountDown(1);
        }
    }

    private void finishSplash() {
        // Cancelling and nulling first means a skip tap during the countdown does not let onFinish
        // navigate a second time.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Auto-login is asynchronous, so a guest whose login has not succeeded by this point is
        // sent to the login screen.
        if (UserSession.isLoggedIn() || presenter.isLoginDone()) {
            goToMain();

        } else {
            goToLogin();
        }

        finish();
    }

    public void goToMain() {
        MainActivity.launch(this);
    }

    private void goToLogin() {
        LoginActivity.start(this);
    }

    @Override
    public void showSplashImage(String url, boolean isLocal) {
        Logger.debug("LoadSplash url:" + url + " isLocal:" + isLocal);
        // Returns early if the binding is missing or the activity is destroyed, so no image load
        // is started against a dead view.
        if (mBinding == null || isDestroyed()) {
            return;
        }

        // The image is cached on disk with the ALL strategy, and the countdown view appears only
        // once an image is requested.
        ImageLoader.with(this).diskCacheStrategy(CacheStrategy.ALL).load(url).into(mBinding.splashImage);
        mBinding.countdownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGuidePages() {
        // Marks the guide as shown and cancels any running timer. The field is not nulled, so
        // startSplashTimer will not build a new timer.
        guideShown = true;
        if (timer != null) {
            timer.cancel();
        }
        mBinding.versionGuide.setVisibility(View.VISIBLE);
        List<Integer> images = new ArrayList<>();

        SplashPagerAdapter adapter = new SplashPagerAdapter(images);
        mBinding.guideContent.setAdapter(adapter);
        mBinding.guideContent.addOnPageChangeListener(this);
        mBinding.guideIndicator.setViewPager(mBinding.guideContent);
        mBinding.guideEntryButton.setOnClickListener(this);
        // The entry button appears at once only if the first page is already the last one, as with
        // a single page, where item 0 equals 1 - 1.
        if (mBinding.guideContent.getCurrentItem() == adapter.getCount() - 1) {
            mBinding.guideEntryButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.debug("position:" + position + "positionOffset:" + positionOffset + "positionOffsetPixels:" + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (mBinding == null) {
            return;
        }
        // Shows the entry button only on the last page: with 3 pages, position 2 gives 2 + 1 == 3.
        if (position + 1 == mBinding.guideContent.getAdapter().getCount()) {
            mBinding.guideEntryButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.guideEntryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Both buttons end the splash the same way, through finishSplash.
        if (view == mBinding.skipButton) {
            finishSplash();

        } else if (view == mBinding.guideEntryButton) {
            finishSplash();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity returning a result here ends the splash.
        finishSplash();
    }

    /**
     * Guide pager whose pages are ImageViews built from drawable resource ids.
     */
    class SplashPagerAdapter extends PagerAdapter {

        private List<Integer> images;

        SplashPagerAdapter(List<Integer> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new center-cropped view is made for each page, and the view itself is returned as
            // the page key.
            ImageView imageView = new ImageView(SplashActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view it added.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }
}
