/*
 * Shows an app-update dialog built from an UpdateInfo passed as JSON in the intent, then
 * downloads, verifies and installs the APK. The update button either installs an APK already given
 * in the intent or downloads one into the download directory through FileDownloader. During a
 * download a ProgressDialog shows progress, and the file's MD5 is checked before install. On
 * Android O and later, install first obtains the unknown-sources permission; if that is refused it
 * falls back to the system settings screen and retries from onActivityResult. A force value of 2
 * hides the close button and turns back into a press-twice action that sends the app to the
 * background.
 */
package com.cymevio.claw.ui.update;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Pair;
import android.view.View;

import com.quararen.permission.PermissionCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.cymevio.base.util.JsonUtil;
import com.quararen.util.Logger;
import com.gallania.base.BaseActivity;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DialogUpdateBinding;
import com.cymevio.claw.models.update.UpdateInfo;
import com.cymevio.claw.utils.AsyncUtils;
import com.quararen.base.MessageIds;
import com.cymevio.claw.utils.SystemUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.events.StateCode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 升级dialog.
 */

public class UpdateActivity extends BaseActivity<DialogUpdateBinding> {

    private static final String TAG = UpdateActivity.class.getSimpleName();
    /**
     * Request code for the unknown-sources settings screen; onActivityResult retries the install
     * only for this code.
     */
    private static final int REQUEST_CODE_INSTALL = MessageIds.next();
    /**
     * Renders publish times as year/month/day in the device locale; the single static instance is
     * shared by every call to formatDate.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    private static final String KEY_UPDATE_INFO = "UpdateActivity:key";
    private static final String KEY_APK_FILE    = "UpdateActivity:apk";
    private static final String KEY_STATE       = "UpdateActivity:state";

    private UpdateInfo updateInfo;
    private boolean forceUpdate;
    /**
     * The APK to install. It comes from the intent, or install sets it, so a retry after the
     * settings screen can reuse it.
     */
    private File apkFile;
    /**
     * Set on the first button press; after that, each press starts a fresh download instead of
     * installing the given APK.
     */
    private boolean downloading;
    /**
     * Read from the KEY_STATE extra; when true, finish posts a StateCode(1) event.
     */
    private boolean notifyOnFinish = false;

    public static Intent createIntent(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra(KEY_UPDATE_INFO, JsonUtil.toJson(updateInfo));
        return intent;
    }

    /**
     * Carries an APK that is already on disk; finishState decides whether closing the activity
     * posts a StateCode event.
     */
    public static Intent createIntentWithApk(Context context, UpdateInfo updateInfo, File apk, boolean finishState) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra(KEY_UPDATE_INFO, JsonUtil.toJson(updateInfo));
        intent.putExtra(KEY_APK_FILE, apk);
        intent.putExtra(KEY_STATE, finishState);
        return intent;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        updateInfo = JsonUtil.fromJson(getIntent().getStringExtra(KEY_UPDATE_INFO), UpdateInfo.class);
        notifyOnFinish = getIntent().getBooleanExtra(KEY_STATE, false);
        apkFile = (File) getIntent().getSerializableExtra(KEY_APK_FILE);
        // Returns false unless the JSON parses, force is not 0, and any APK passed in matches the
        // expected MD5; an intent without an APK skips the MD5 check.
        return updateInfo != null && updateInfo.force != 0 && ((apkFile == null) || UrlUtils.checkFileMd5(apkFile, updateInfo.md5));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected void initView(View parentView) {
        // A force of 2 means the update is mandatory: there is no close button, and back press
        // cannot dismiss the dialog.
        forceUpdate = updateInfo.force == 2;
        if (forceUpdate) {
            mBinding.btnClose.setVisibility(View.GONE);
        } else {
            mBinding.btnClose.setOnClickListener(view -> {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            });
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the progress dialog stays up until the download completes or fails.
        dialog.setCancelable(false);
        mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with an APK in the intent, the first press installs it. A second press,
                // such as after backing out of the installer, downloads anew, because downloading
                // stays true.
                if (downloading) {
                    downloadApk(dialog);
                } else {
                    downloading = true;
                    if (apkFile != null && apkFile.exists()) {
                        install(apkFile);
                    } else {
                        downloadApk(dialog);
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        if (notifyOnFinish) {
            EventBusTop.getDefault().post(new StateCode(1));
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.tvVersion.setText(getString(R.string.upload_latest_version) + updateInfo.version);
        mBinding.tvDate.setText(getString(R.string.release_date) + formatDate(updateInfo.publishTime * 1000L));
        mBinding.tvContent.setText(updateInfo.content);
    }

    private void install(final File apk) {
        this.apkFile = apk;
        // From Android O on, installing from the app needs the unknown-sources grant; a denial
        // opens the settings screen, whose result comes back to onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (AppContext.getContext().getPackageManager().canRequestPackageInstalls()) {
                launchInstaller(apk);
            } else {
                getPermissionHelper().requestPermission(Manifest.permission.REQUEST_INSTALL_PACKAGES,
                        getString(R.string.permissions_denied_tips_install), new PermissionCallback() {

                            @Override
                            public void onGranted() {
                                launchInstaller(apk);
                            }

                            @Override
                            public void onDenied(String permission, String message) {
                                super.onDenied(permission, message);
                                openInstallPermissionSettings();
                            }
                        });
            }
        } else {
            launchInstaller(apk);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void openInstallPermissionSettings() {
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), REQUEST_CODE_INSTALL);
    }

    private void launchInstaller(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//>=7.0
                Logger.print("-->最新apk下载完毕Android N及以上版本");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(getActivityContext(), AppContext.getContext().getPackageName() + ".fileProvider", apk);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            startActivity(intent);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            ToastUtil.show(getActivityContext(), R.string.installation_failed);
        }
    }

    private void downloadApk(final ProgressDialog dialog) {
        String apkUrl = updateInfo.openUrl;
        // The path is fixed, so each download replaces the previous update.apk.
        final String apkPath = SystemUtils.getDownloadDir() + "/update.apk";
        dialog.show();
        FileDownloader.downloadAsObservable(apkUrl, apkPath)
                .subscribeOn(Schedulers.immediate())
                .subscribe(new Subscriber<Pair<Long, Long>>() {


                    @Override
                    public void onNext(Pair<Long, Long> t) {
                        updateProgress(t);
                    }

                    // Scales bytes to KiB so that sizes fit in an int: a 52,428,800-byte APK gives
                    // a max of 51200. An unknown length of -1 becomes a max of 0, because integer
                    // division truncates toward zero.
                    public void updateProgress(Pair<Long, Long> progress) {
                        // -- 出来数值太大的问题
                        dialog.setMax((int) (progress.second / 1024));
                        dialog.setProgress((int) (progress.first / 1024));
                    }

                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                        File output = new File(apkPath);
                        // Install runs only if the downloaded file's MD5 matches updateInfo.md5;
                        // otherwise a toast is shown and the file stays in place.
                        if (!UrlUtils.checkFileMd5(output, updateInfo.md5)) {
                            ToastUtil.show(getActivityContext(), R.string.update_file_check_failed);
                        } else {
                            install(output);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(getActivityContext(), R.string.update_download_failed);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the settings screen triggers a second install attempt with the APK that
        // install stored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_INSTALL) {
            if (apkFile != null && apkFile.exists()) {
                install(apkFile);
            }
        }
    }

    /**
     * Double-press guard for forced updates. The first back press sets this flag and schedules
     * resetExitPending after 2000 ms. A second press within that window moves the task to the
     * background instead of closing the dialog.
     */
    boolean exitPending = false;
    private Runnable resetExitPending = ()-> exitPending = false;

    @Override
    public void onBackPressed() {
        if (forceUpdate) {
            if (exitPending) {
                moveTaskToBack(true);
            } else {
                exitPending = true;
                ToastUtil.showHint(getActivityContext(), R.string.press_back_again_to_exit);
                AsyncUtils.postDelayed2(resetExitPending, 2000);
            }
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Takes milliseconds; setViewData first multiplies publishTime, which is in seconds, by 1000.
     */
    public static String formatDate(long publishTimeMillis) {
        return dateFormat.format(publishTimeMillis);
    }
}
