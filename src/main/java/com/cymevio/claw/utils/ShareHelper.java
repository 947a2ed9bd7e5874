/*
 * Wraps the ShareManager singleton for one host screen. Each share call takes its context from the
 * ActivityHandler given at construction. It also wraps the caller's ShareResultListener in the
 * inner ShareListener, which shows a toast and reports success, error or cancel. The host forwards
 * onActivityResult here and calls release when done, and both go straight to ShareManager.
 */
package com.cymevio.claw.utils;

import android.content.Intent;
import android.graphics.Bitmap;

import com.quararen.base.ActivityHandler;
import com.quararen.toast.ToastUtil;
import com.quararen.share.ShareContent;
import com.quararen.share.ShareManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.utils.listener2.ShareResultListener;

/**
 * description ：分享
 */
public class ShareHelper {

    private ActivityHandler activityHandler;
    public static final int REQUEST_SHARE = 1001;
    public static final int REQUEST_SHARE_RESULT = 1002;

    public ShareHelper(ActivityHandler activityHandler) {
        // A null handler is rejected up front because every share call and every toast later
        // dereferences it.
        if (activityHandler == null) {
            throw new IllegalArgumentException("you must initialize the IActivityHandler first");
        }
        this.activityHandler = activityHandler;
    }


    public void shareImage(SHARE_MEDIA platform, Bitmap bitmap, ShareResultListener listener){
        // Shares a bitmap alone through the Builder form of ShareManager.share, whereas
        // shareContent passes a prepared ShareContent.
        ShareManager.INSTANCE.share(new ShareManager.Builder(activityHandler.getActivityContext(), platform)
                .setImage(bitmap).setListener(new ShareListener(listener)));
    }

    /**
     * 分享
     * @param platform 分享平台
     * @param content 分享内容
     * @param listener 分享结果回调
     */
    public void shareContent(SHARE_MEDIA platform, ShareContent content,
                             ShareResultListener listener) {
        ShareManager.INSTANCE.share(activityHandler.getActivityContext(), content, platform,
                new ShareHelper.ShareListener(listener));

    }

    /**
     * 显示分享弹框
     *
     * @param shareContent 分享内容
     * @param listener     分享结果回调
     */
    public void showShareDialog(final ShareContent shareContent, ShareResultListener listener) {
        // A null shareContent shows no dialog and never calls the listener. The provider hands
        // back the same content for whichever platform the user taps in the bottom view.
        if (shareContent != null) {
            CommonBottomDialog dialog = new CommonBottomDialog(activityHandler.getActivityContext());
            ShareBottomView view = new ShareBottomView(activityHandler.getActivityContext());
            dialog.setView(view);
            dialog.show();
            view.showWithListener(new ShareBottomView.ShareParamsProvider() {
                @Override
                public ShareContent createParams(SHARE_MEDIA platform) {
                    return shareContent;
                }
            }, new ShareHelper.ShareListener(listener));
        }
    }


    /**
     * 分享回调
     */
    private class ShareListener implements UMShareListener{
        /**
         * May be null. Each callback method checks it before calling, so the toasts still appear
         * without a caller listener.
         */
        private ShareResultListener callback;

        public ShareListener(ShareResultListener listener){
            this.callback = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // On success the caller is notified before the toast. In onError and onCancel the
            // toast comes first.
            if (callback != null) {
                callback.onResult(platform, ShareResultListener.KIND_SUCCESS);
            }
            ToastUtil.show(activityHandler.getActivityContext(), R.string.share_succeed);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            // Shows the throwable's own message when it has one, and the share_failed string
            // otherwise.
            ToastUtil.show(activityHandler.getActivityContext(),
                    throwable.getMessage() == null ? activityHandler.getActivityContext().getString(R.string.share_failed) : throwable.getMessage());
            if (callback != null) {
                callback.onResult(platform, ShareResultListener.KIND_ERROR);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show(activityHandler.getActivityContext(), R.string.share_canceled);
            if (callback != null)
                callback.onResult(platform, ShareResultListener.KIND_CANCEL);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to ShareManager without filtering on requestCode.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        if(activityHandler!=null) {
            ShareManager.INSTANCE.release(activityHandler.getActivityContext());
        }
    }
}
