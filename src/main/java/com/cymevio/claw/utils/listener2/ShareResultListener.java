/*
 * Reports a share outcome for a platform, with kind set to one of the KIND constants.
 */
package com.cymevio.claw.utils.listener2;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享结果回调
 */
public interface ShareResultListener {
    int KIND_SUCCESS = 1;
    int KIND_ERROR = 2;
    int KIND_CANCEL = 3;

    void onResult(SHARE_MEDIA share_media, int kind);
}
