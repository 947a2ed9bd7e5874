/*
 * Lets an Activity pick an avatar image from the camera or the gallery, crop it, compress it and
 * receive it as a File. pick shows a bottom dialog whose buttons request runtime permissions and
 * then start the camera or gallery activity. The host Activity must forward its onActivityResult
 * calls to this same instance, because the camera path, crop path and callback stored in fields
 * are read there. Either source leads to a crop activity, and a successful crop result is
 * compressed before the callback is called.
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

public class AvatarPicker {

    /**
     * The Activity is held weakly so that the picker does not keep it alive; each use dereferences
     * it again.
     */
    WeakReference<Activity> activityRef;
    PermissionHelper permissionHelper;

    /**
     * These codes tell onActivityResult which of the three launched activities is returning.
     */
    private static final int REQUEST_CODE_CHOOSE_LOCAL = 3001, REQUEST_CODE_TAKE_PHOTO = 3002, REQUEST_CODE_CROP = 3003;

    private Callback<File> callback;
    private File cameraFile, cropFile;
    /**
     * cameraFilePath is set when the camera launches and read when its result arrives;
     * cropFilePath is set when cropping starts and read when the crop result is compressed.
     */
    private String cameraFilePath, cropFilePath;

    public AvatarPicker(Activity activity) {
        activityRef = new WeakReference<>(activity);
        permissionHelper = new PermissionHelper(activity);

        cameraFile = new File(PathConfig.imageDir, "pic_temp.png");
        cropFile = new File(PathConfig.imageDir, "pic_temp_crop.png");
    }

    /**
     * Stores the callback, replacing any earlier one; it is only called much later, from
     * onActivityResult, after cropping and compression succeed.
     */
    public void pick(Callback<File> callback) {
        this.callback = callback;
        final CommonBottomDialog dialog = new CommonBottomDialog(
                activityRef.get(),
                R.style.BottomViewWhiteMask);
        dialog.setView(R.layout.dialog_choose_pic);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes on any choice; view3 starts nothing, so it just cancels.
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
        // Camera and storage are requested together, each with its own message string, and the
        // camera starts only in onGranted.
        Map<String, String> requestPermission = new HashMap<>(2);
        requestPermission.put(Manifest.permission.CAMERA, getString(R.string.permissions_denied_tips_camera));
        requestPermission.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permissions_denied_tips_storage));
        permissionHelper.requestPermissions(Collections.unmodifiableMap(requestPermission), new PermissionCallback() {
            @Override
            public void onGranted() {
                // A fresh capture path is taken when permission is granted and kept so that the
                // result handler can find the photo.
                cameraFilePath = ImageChooseHelper.getCameraFilePath();
                activityRef.get().startActivityForResult(
                        ImageChooseHelper.takePhotoIntent(activityRef.get(), cameraFilePath), REQUEST_CODE_TAKE_PHOTO);
            }
        });
    }

    private String getString(int resId) {
        return activityRef.get().getString(resId);
    }

    private void pickImage() {
        permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                activityRef.get().startActivityForResult(ImageChooseHelper.pickImageIntent(), REQUEST_CODE_CHOOSE_LOCAL);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results that are not RESULT_OK are ignored, so the callback never fires if the user
        // backs out of any step.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_LOCAL: {

                    // The gallery returns the chosen image as the intent's data URI; without it
                    // the step is only logged and the flow stops.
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
                    // The camera wrote to cameraFilePath; FileProvider turns that file into a
                    // content URI under PROVIDER_KEY so that the crop activity can read it.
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

                    // Compression reads the cropped file and writes to a new path; the callback
                    // receives a File for the output path and is skipped if it is null.
                    new ImageCompression(activityRef.get())
                            .setCompressCallback(path -> {

                                if (callback != null) {
                                    callback.onResult(new File(path));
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
