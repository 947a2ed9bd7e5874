/*
 * Queues advertising banners and shows them one at a time in a non-cancelable centered dialog,
 * skipping banners already shown today on this device. The caller fills the queue with setBanners,
 * calls show to pop and display the next banner, and calls markShown to record it, since show
 * never records anything itself. The per-day record lives in AppConfig under the banner id plus
 * Android ID, read by the filter in setBanners and the recheck in show.
 */
package com.cymevio.claw.utils.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.base.ActivityHandler;
import com.quararen.image.ImageLoader;
import com.quararen.util.TimeUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.banner.Banner;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.SystemUtils;
import com.cymevio.claw.utils.UrlUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 广告弹出框,当天已展示过的广告不再弹出
 */
public class DeployBannerDialog {
    /**
     * Concurrent queue of banners still to show; release sets it to null, which isQueueEmpty also
     * reports as empty.
     */
    private Queue<Banner> banners = new ConcurrentLinkedQueue<>();
    private ActivityHandler activityHandler;
    private DialogInterface.OnDismissListener dismissListener;
    private Banner currentBanner;//正在展示的广告

    public DeployBannerDialog(ActivityHandler handler, DialogInterface.OnDismissListener dismiss) {
        if (handler == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }
        this.activityHandler = handler;
        this.dismissListener = dismiss;
    }

    /**
     * Replaces the queue contents in list order, dropping banners whose stored time falls on
     * today; an empty list leaves the queue empty.
     */
    public void setBanners(List<Banner> list) {
        banners.clear();
        if (!list.isEmpty()) {
            for (Banner item : list) {
                if (!wasShownToday(item)) {
                    banners.add(item);
                }
            }
        }
    }

    public boolean isQueueEmpty() {
        return banners == null || banners.isEmpty();
    }

    public void show() {
        currentBanner = pollBanner();
        // A missing banner, empty image resource or gone host returns without showing anything and
        // without calling the dismiss listener.
        if (currentBanner == null || TextUtils.isEmpty(currentBanner.resource) || isHostUnavailable()) return;
        // Rechecked because markShown may have run after setBanners queued this banner; the
        // listener then gets a null dialog so the caller can move on.
        if (wasShownToday(currentBanner)) {
            if (dismissListener != null)
                dismissListener.onDismiss(null);
            return;
        }

        View view = activityHandler.getLayInflater().inflate(R.layout.dialog_main_deploy, null);
        ImageView deployIv = view.findViewById(R.id.main_deploy_iv);

        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            CommonDialogFragment.dismissDialog(view);
        });

        // The image tap only acts when the banner has an open URL: it closes the dialog and opens
        // that URL in BrowserActivity.
        deployIv.setOnClickListener((View v) -> {
            if (!TextUtils.isEmpty(currentBanner.openUrl)) {
                CommonDialogFragment.dismissDialog(view);
                BrowserActivity.start(activityHandler.getActivityContext(), currentBanner.openUrl);
            }
        });
        loadImage(deployIv, currentBanner.resource);

        // Non-cancelable, so this code closes it only through the close button or an image tap
        // with a URL.
        CommonDialogFragment fragment = new CommonDialogFragment.DialogFragmentBuilder()
                .cancelable(false)
                .gravity(Gravity.CENTER)
                .build();
        if (dismissListener != null)
            fragment.addDismissListener(dismissListener);
        fragment.showContent(activityHandler.getSupportFM(), view);
    }

    private void loadImage(ImageView deployIv, String url) {
        ImageLoader.with(activityHandler.getActivityContext())
                .animate(R.anim.fade_in)
                .thumbnail(0.1f)
                .load(UrlUtils.resolveImageUrl(url))
                .into(deployIv);
    }

    private Banner pollBanner(){
        return isQueueEmpty()? null : banners.poll();
    }

    public void release(){
        banners = null;
    }

    private boolean wasShownToday(Banner banner){
        if (banner == null) return false;
        AppConfig     config    = AppConfig.getInstance();
        // Reads the last shown time stored under banner id plus Android ID, 0 when nothing is
        // stored, and compares it with the current time.
        long   lastShownTime = config.getLong(banner.id + SystemUtils.getAndroidId(), 0L);
        return TimeUtil.isSameDay(new Date(lastShownTime), Calendar.getInstance().getTime());
    }

    /**
     * Records the banner that show last polled, even if show returned early for it, for example
     * because its resource was empty.
     */
    public void markShown(){
        if (currentBanner != null) {
            AppConfig.getInstance().putLong(currentBanner.id + SystemUtils.getAndroidId(), System.currentTimeMillis());
        }
    }

    private boolean isHostUnavailable() {
        return activityHandler == null || activityHandler.getActivityContext() == null || activityHandler.isDestroyed() ||
                activityHandler.getActivityContext().isFinishing();
    }
}
