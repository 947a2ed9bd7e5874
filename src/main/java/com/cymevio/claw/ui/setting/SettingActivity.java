/*
 * Settings screen that reads and writes the flags of GameSettings.getCurrent() through four
 * switches and routes its rows (account safety, update check, cache clearing, about, app rating,
 * logout) through one click handler gated by ClickGuard. onResume refreshes a notice icon on the
 * account safety row from UserSession.isBound, and the same check decides in confirmLogout whether
 * unbound users are first urged to bind. Seven quick taps on the version label show build details,
 * and a second long press on the about row opens UploadProgressActivity; debug builds also get a
 * debug dialog on a long press of the toolbar.
 */
package com.cymevio.claw.ui.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.braberex.cache.CacheCleaner;
import com.braberex.socket.core.SocketCenter;
import com.quararen.dialog.DebugDialog;
import com.quararen.image.ImageLoader;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.ChannelUtil;
import com.quararen.util.ClickGuard;
import com.quararen.util.FileUtil;
import com.quararen.util.ScreenUtils;
import com.quararen.util.config.SdkConfig;
import com.quararen.util.config.PathConfig;
import com.gallania.base.BaseActivity;
import com.gallania.base.mta.event.EventGivePraise;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.GameSettings;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.SessionPrefs;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.SettingsBindingBase;
import com.cymevio.claw.models.update.UpdateInfo;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.live.MusicDownloader;
import com.cymevio.claw.ui.login.LoginActivity;
import com.cymevio.claw.ui.setting.safe.AccountSafetyActivity;
import com.cymevio.claw.ui.update.UpdateActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AlertUtils;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.LogoutUtils;
import com.cymevio.claw.utils.NimLoginManager;
import com.cymevio.claw.utils.UpdateChecker;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;

public class SettingActivity extends BaseActivity<SettingsBindingBase> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View v) {
        setTitle(R.string.activity_setting_title);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Switches are set from stored settings before the change listener is attached below, so
        // restoring their state does not write the same values back.
        mBinding.switchBgMusic.setChecked(GameSettings.getCurrent().isBgMusicOpen());
        mBinding.switchOperateMusic.setChecked(GameSettings.getCurrent().isOperateMusicOpen());
        mBinding.switchPush.setChecked(GameSettings.getCurrent().isPushOpen());
        mBinding.switchAutoCamera.setChecked(GameSettings.getCurrent().isAutoCameraOpen());

        // Debug builds format the version with a debug marker, release builds with the version
        // alone.
        if (SdkConfig.isDebug) {
            mBinding.tvVersion.setText(String.format(getString(R.string.setting_version), "2.1", "debug"));
        } else {
            mBinding.tvVersion.setText(String.format(getString(R.string.setting_release_version), "2.1"));
        }
        mBinding.tvVersion.setOnClickListener(versionClickListener);

        mBinding.switchBgMusic.setOnCheckedChangeListener(checkedChangeListener);
        mBinding.switchOperateMusic.setOnCheckedChangeListener(checkedChangeListener);
        mBinding.switchPush.setOnCheckedChangeListener(checkedChangeListener);
        mBinding.switchAutoCamera.setOnCheckedChangeListener(checkedChangeListener);

        mBinding.clearCacheView.setOnClickListener(this);
        mBinding.aboutUsView.setOnClickListener(this);
        mBinding.checkUpdateView.setOnClickListener(this);
        mBinding.aboutUsView.setOnLongClickListener(debugLongClickListener);
        mBinding.settingsLogout.setOnClickListener(this);
        mBinding.itemAccountSafety.setOnClickListener(this);
        mBinding.givePraise.setOnClickListener(this);
        if (SdkConfig.isDebug) {
            getToolbar().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new DebugDialog(SettingActivity.this).show();
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning from the binding screens updates the row: unbound
        // shows ic_notice, bound removes the icon.
        if (!UserSession.isBound()) {
            mBinding.itemAccountSafety.setInfoResourceId(R.drawable.ic_notice);
        } else {
            mBinding.itemAccountSafety.setInfoDrawable(null);
        }
    }

    // seven quick taps on the version shows build info
    private View.OnClickListener versionClickListener = new View.OnClickListener() {

        // Taps counted so far in the current run; 0 means the next tap starts a new run.
        private int clickCount = 0;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            // elapsedRealtime is monotonic, so changing the wall clock cannot break or fake a run.
            long now = SystemClock.elapsedRealtime();
            if (clickCount == 0) {
                clickCount = 1;
                lastClickTime = now;
            } else {
                // A gap over 1500 ms ends the run and that tap is not counted, so taps at 0, 1000
                // and 3000 ms leave the count at 0 and the next tap starts over at 1.
                if (now - lastClickTime > 1500) {
                    clickCount = 0;
                    return;
                }
                lastClickTime = now;
                clickCount++;
                if (clickCount > 0) {
                    // On the seventh tap the count resets first, so another seven quick taps show
                    // the dialog again.
                    if (7 == clickCount) {
                        clickCount = 0;
                        StringBuilder sb = new StringBuilder();
                        sb.append("版本号：").append("18071917")
                                .append("\n")
                                .append("版本名：").append("2.1 release")
                                .append("\n")
                                .append("渠道名：").append(ChannelUtil.getChannel())
                                .append("\n")
                                .append("生成时：").append("07-19-2018 17:46");
                        // The text combines fixed build strings with the channel read at runtime
                        // from ChannelUtil.
                        RxUtil.toSubscribeMain(AlertUtils.alert(SettingActivity.this,sb.toString()));

                    }
                }
            }
        }
    };

    // the second long click opens the upload page
    private View.OnLongClickListener debugLongClickListener = new View.OnLongClickListener() {
        // Never reset, so after the first long press every later one opens the upload screen for
        // the rest of this activity's life.
        private boolean armed;

        @Override
        public boolean onLongClick(View v) {
            if (armed) {
                startActivity(UploadProgressActivity.newIntent(SettingActivity.this));
            } else {
                armed = true;
            }
            // Returning true consumes the long press, so a normal click on the about row does not
            // also fire.
            return true;
        }
    };

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // One listener serves all four switches and tells them apart by identity with the
            // bound views; each switch writes only its own flag.
            if (buttonView == mBinding.switchBgMusic) {
                GameSettings.getCurrent().setBgMusicOpen(isChecked);
            } else if (buttonView == mBinding.switchOperateMusic) {
                GameSettings.getCurrent().setOperateMusicOpen(isChecked);
            } else if (buttonView == mBinding.switchPush) {
                GameSettings.getCurrent().setPushOpen(isChecked);
            } else if (buttonView == mBinding.switchAutoCamera) {
                GameSettings.getCurrent().setAutoCameraOpen(isChecked);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // When ClickGuard refuses, the tap is dropped for every row.
        if (ClickGuard.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.item_account_safety:
                    AccountSafetyActivity.launch(this);
                    break;
                case R.id.check_update_view:
                    checkUpdate();
                    break;
                case R.id.clear_cache_view:
                    // Image cache and cache directory are cleared inside RxUtil.just, with errors
                    // only printed; the done toast below is shown right after the call and does
                    // not wait for its consumer.
                    RxUtil.just("", new Function<String, Void>() {
                        @Override
                        public Void apply(String s) throws Exception {
                            ImageLoader.clearCache();
                            FileUtil.delete(new File(PathConfig.cacheDir));
                            return null;
                        }
                    }, new Consumer<Void>() {
                        @Override
                        public void accept(Void aVoid) throws Exception {
                            //do nothing
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
                    // A throwaway WebView on the application context gives access to clearCache,
                    // and true also removes the disk files of the WebView cache.
                    new WebView(getApplicationContext()).clearCache(true);
                    MusicDownloader.getInstance().clearCache();
                    CacheCleaner.clear();
                    ToastUtil.show(getActivityContext(), R.string.clean_done);
                    break;
                case R.id.about_us_view:
                    BrowserActivity.start(this, AppConstants.WebUrls.ABOUT_URL);
                    break;
                case R.id.give_praise:
                    // Whether the market opened is reported in the EventGivePraise event.
                    boolean result = ScreenUtils.openAppMarket(this);
                    new EventGivePraise().setOpenMarket(result).sendEvent();
                    break;
                case R.id.settings_logout:
                    confirmLogout();
                    break;
            }
        }
    }

    /**
     * Unbound users get a confirm dialog first: which 0 records bind tag 3 with the current time
     * and moves on to the usual logout confirmation, any other value dismisses it and opens
     * account safety. Bound users go straight to the logout confirmation.
     */
    private void confirmLogout() {
        if (!UserSession.isBound()) {
            ConfirmDialog dialog = DialogHelper.createConfirmDialog(getActivityContext(),
                    getString(R.string.bind_setting_confirm_dialog_title),
                    getString(R.string.bind_setting_confirm_dialog_desc),
                    getString(R.string.bind_confirm_negative_text),
                    getString(R.string.bind_confirm_positive_text),
                    new DialogClickListener() {
                        @Override
                        public void onClick(int which, Dialog dialog) {
                            if (which == 0) {
                                AppConfig.getInstance().setBindTag(3, System.currentTimeMillis());
                                LogoutUtils.showLogoutConfirm(SettingActivity.this);
                            } else {
                                dialog.dismiss();
                                AccountSafetyActivity.start(getActivityContext());
                            }
                        }
                    });
            // When createConfirmDialog gives null, nothing is shown and the tap has no effect.
            if (dialog != null) {
                dialog.show();
            }
        } else {
            LogoutUtils.showLogoutConfirm(this);
        }
    }

    private void checkUpdate() {
        // An available update opens UpdateActivity with the update info and APK file and fades
        // between screens; otherwise a toast says there is none.
        UpdateChecker.checkUpdate(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdateAvailable(UpdateInfo updateInfo, File apkPath) {
                startActivity(UpdateActivity.createIntentWithApk(SettingActivity.this, updateInfo, apkPath, false));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void onNoUpdate() {
                ToastUtil.show(AppContext.get(), getString(R.string.update_msg_none));
            }
        });
    }

    /**
     * Clears state in order: IM login, user session, socket connection, cached config, session
     * prefs and saved location, and only after all of it starts LoginActivity through
     * startClearTask.
     */
    private void logout() {
        NimLoginManager.getInstance().logout();
        UserSession.logout();
        SocketCenter.getInstance().disconnect();
        AppConfigManager.getInstance().clearCache();
        SessionPrefs.getInstance().clear();
        AppConfig.getInstance().resetLocationPosition();
        LoginActivity.startClearTask(this);
    }

}
