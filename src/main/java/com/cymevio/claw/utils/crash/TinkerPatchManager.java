/*
 * Installs Tinker hot patching through Bugly Beta for builds whose distribution channel is
 * allowed. It shows a toast when a patch download completes, telling the user that a restart
 * applies it.
 */
package com.cymevio.claw.utils.crash;

import android.text.TextUtils;

import com.quararen.toast.ToastUtil;
import com.quararen.util.ChannelUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * TinkerPatch相关的工具类
 */

public class TinkerPatchManager {
    private static TinkerPatchManager instance = new TinkerPatchManager();

    private TinkerPatchManager() {
    }

    public static TinkerPatchManager getInstance() {
        return instance;
    }

    public void installPatch(final ApplicationLike applicationLike) {
        String channel = ChannelUtil.getChannel(applicationLike.getApplication());
        // Unsupported channels get neither Tinker nor the download listener.
        if (isChannelSupported(channel)) {
            Beta.installTinker(applicationLike);

            Beta.registerDownloadListener(new DownloadListener() {
                @Override
                public void onReceive(DownloadTask downloadTask) {
                }

                @Override
                public void onCompleted(DownloadTask downloadTask) {
                    ToastUtil.show(applicationLike.getApplication(), "收到新补丁，重启app生效");
                }

                @Override
                public void onFailed(DownloadTask downloadTask, int i, String s) {
                }
            });
        }
    }

    public static boolean isChannelSupported(String channel) {
        // A null or empty channel counts as supported.
        if (TextUtils.isEmpty(channel)) {
            return true;
        }

        // Lowercasing first makes both checks case-insensitive, so Google_Play becomes google_play
        // and is rejected by the contains test.
        channel = channel.toLowerCase();

        // 过滤GOOGLE市场渠道
        if (channel.contains("google")) {
            return false;
        }

        // 过滤360手机助手市场渠道
        if (channel.equals("360")) {
            // Only an exact 360 is rejected here; 360market still passes.
            return false;
        }

        // 默认可用渠道
        return true;
    }

}
