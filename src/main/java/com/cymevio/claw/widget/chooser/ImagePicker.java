/*
 * Lets an Activity get an image from the camera or the gallery, crop it, compress it and receive
 * the compressed file path as a String. pick stores the callback and shows a bottom dialog whose
 * buttons request permissions and then start the camera or gallery activity. The host Activity
 * must forward onActivityResult to the same instance, because the paths kept in fields between
 * launches are read there. Each successful source result leads to a crop activity, and a
 * successful crop result is compressed before the callback fires. Results are dropped once the
 * Activity has been reclaimed.
 */
package com.cymevio.claw.widget.chooser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.quararen.util.Logger;
import com.quararen.base.callback.Callback;
import com.quararen.util.config.PathConfig;
import com.quararen.permission.PermissionCallback;
import com.quararen.permission.PermissionHelper;
import com.gallania.base.helper.ImageChooseHelper;
import com.gallania.base.helper.ImageCompression;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理图片选择逻辑
 */

public class ImagePicker {

    /**
     * Held weakly so that a pending picker does not keep the Activity alive.
     */
    WeakReference<Activity> activityRef;
    PermissionHelper permissionHelper;

    /**
     * These codes let onActivityResult tell the gallery, camera and crop results apart.
     */
    private static final int REQUEST_CODE_CHOOSE_LOCAL = 3001, REQUEST_CODE_TAKE_PHOTO = 3002, REQUEST_CODE_CROP = 3003;

    /**
     * Unlike AvatarPicker, this reports the compressed image as a path String.
     */
    private Callback<String> callback;
    private File cameraFile, cropFile;
    /**
     * cameraFilePath is written when the camera launches and read when it returns; cropFilePath is
     * written when cropping starts and read when its result is compressed.
     */
    private String cameraFilePath, cropFilePath;

    public ImagePicker(Activity activity) {
        activityRef = new WeakReference<>(activity);
        permissionHelper = new PermissionHelper(activity);
    }

    /**
     * Replaces any earlier callback; it fires only after a successful crop and compression.
     */
    public void pick(Callback<String> callback) {
        this.callback = callback;

        // The two names come from separate currentTimeMillis calls, so they match whenever both
        // calls fall in the same millisecond.
        cameraFile = new File(PathConfig.imageDir, System.currentTimeMillis() + ".jpg");
        cropFile = new File(PathConfig.imageDir, System.currentTimeMillis() + ".jpg");

        final CommonBottomDialog dialog = new CommonBottomDialog(
                activityRef.get(),
                R.style.BottomViewWhiteMask);
        dialog.setView(R.layout.dialog_choose_pic);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes on every choice; view3 launches nothing.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.view1:
                        takePhoto();
                        break;
                    case R.id.view2:
                        pickImage();
                        break;
                    case R.id.view3:
                        break;
                    default:
                        break;
                }
            }
        };
        View contentView = dialog.getContentView();
        contentView.findViewById(R.id.view1).setOnClickListener(listener);
        contentView.findViewById(R.id.view2).setOnClickListener(listener);
        contentView.findViewById(R.id.view3).setOnClickListener(listener);

        dialog.show();
    }

    private void takePhoto() {
        // The camera path asks for camera and two audio permissions, each paired with a message
        // string; storage is not part of this request.
        Map<String, String> requestPermission = new HashMap<>(2);
        requestPermission.put(Manifest.permission.CAMERA, "需要相机权限，请在「系统设置」-「应用管理」-「章鱼抓娃娃」- [权限管理] 中打开");
        requestPermission.put(Manifest.permission.RECORD_AUDIO, "需要音频权限，请在「系统设置」-「应用管理」-「章鱼抓娃娃」- [权限管理] 中打开");
        requestPermission.put(Manifest.permission.MODIFY_AUDIO_SETTINGS, "需要音频权限，请在「系统设置」-「应用管理」-「章鱼抓娃娃」- [权限管理] 中打开");
        permissionHelper.requestPermissions(Collections.unmodifiableMap(requestPermission), new PermissionCallback() {
            @Override
            public void onGranted() {
                // The capture path is fetched only after permission is granted and is stored for
                // the TAKE_PHOTO result.
                cameraFilePath = ImageChooseHelper.getCameraFilePath();
                activityRef.get().startActivityForResult(
                        ImageChooseHelper.takePhotoIntent(activityRef.get(), cameraFilePath), REQUEST_CODE_TAKE_PHOTO);
            }
        });
    }

    private void pickImage() {
        // The gallery needs only storage permission before the picker activity is started.
        permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                activityRef.get().startActivityForResult(ImageChooseHelper.pickImageIntent(), REQUEST_CODE_CHOOSE_LOCAL);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Besides RESULT_OK, the Activity must still exist; otherwise every result, including a
        // finished crop, is dropped without calling the callback.
        if (resultCode == Activity.RESULT_OK && activityRef.get() != null) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_LOCAL: {
                    // A gallery result without a data URI is logged and ends the flow.
                    if (data.getData() != null) {
                        cropFilePath = ImageChooseHelper.getCropFilePath();
                        Intent intent = ImageChooseHelper.cropImageIntent(
                                activityRef.get(),
                                data.getData(),
                                cropFilePath);
                        activityRef.get().startActivityForResult(intent, REQUEST_CODE_CROP);
                    } else {
                        Logger.log("REQUEST_CODE_CHOOSE_LOCAL data.getData() is null");
                    }
                    break;
                }
                case REQUEST_CODE_TAKE_PHOTO: {
                    // The file at cameraFilePath is exposed as a content URI under PROVIDER_KEY so
                    // that the crop activity can read it.
                    Uri imageUri = FileProvider.getUriForFile(
                            activityRef.get(),
                            ImageChooseHelper.PROVIDER_KEY,
                            new File(cameraFilePath));
                    cropFilePath = ImageChooseHelper.getCropFilePath();
                    Intent intent = ImageChooseHelper.cropImageIntent(activityRef.get(), imageUri, cropFilePath);
                    activityRef.get().startActivityForResult(intent, REQUEST_CODE_CROP);
                    break;
                }
                case REQUEST_CODE_CROP: {
                    // Compression runs on the cropped file and writes to a new path, and the
                    // callback receives that output path string directly.
                    new ImageCompression(activityRef.get())
                            .setCompressCallback(path -> {
                                if (callback != null) {
                                    callback.onResult(path);
                                }
                            })
                            .setOutputFilePath(ImageChooseHelper.getCompressFilePath())
                            .execute(cropFilePath);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
