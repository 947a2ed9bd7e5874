/*
 * Asks the version API for update info and reports the outcome through UpdateCallback. Only the
 * success response is handled here.
 */
package com.cymevio.claw.utils;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.api.VersionApi;
import com.cymevio.claw.models.update.UpdateInfo;

import java.io.File;

/**
 * description 检查更新
 */
public class UpdateChecker {

    /**
     * 检查apk是否有更新
     *
     * @param callback callback 回调
     */
    public static void checkUpdate(final UpdateCallback callback) {
        VersionApi.getUpdateInfo(new HttpCallback<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo result) {
                handleUpdate(result);
            }

            public void handleUpdate(UpdateInfo updateInfo) {
                // Any non-zero force value counts as an available update and is reported with a
                // null File. Zero means no update.
                if (updateInfo.force != 0) {
                    callback.onUpdateAvailable(updateInfo, null);
                    return;
                }
                callback.onNoUpdate();
            }
        });
    }

    public interface UpdateCallback {
        void onUpdateAvailable(UpdateInfo updateInfo, File file);

        void onNoUpdate();
    }
}
