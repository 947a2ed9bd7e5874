/*
 * Full-screen avatar viewer that can also save the shown image, replace it from the camera or
 * gallery, or open the dynamic-avatar screen. A replacement passes through a chain of activity
 * results: camera or gallery, then crop, then compression. After that, onImageReady shows the
 * local file and hands it to BigAvatarPresenter for upload, and the presenter answers through
 * showAvatar. The camera and crop file paths are kept in fields that onSaveInstanceState
 * preserves, because each step reads the path chosen by the step before it.
 */
package com.cymevio.claw.ui.avatar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quararen.image.ImageLoader;
import com.quararen.permission.PermissionCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.tencent.stat.StatConfig;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.helper.ImageChooseHelper;
import com.gallania.base.helper.ImageCompression;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.BigAvatarBinding;
import com.cymevio.claw.control.SwitchManager;
import com.cymevio.claw.utils.ImageUriUtil;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.SystemUtils;

import java.io.File;

public class BigAvatarActivity extends BaseMvpActivity<BigAvatarPresenter, BigAvatarBinding>
        implements BigAvatarContract.AvatarView2 {

    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    private boolean editMode = false;
    /**
     * Read from SwitchManager when the view is created and exposed through isDynamicAllowed.
     */
    private boolean dynamicAllowed = false;

    private static final String EXTRA_URI = "BigAvatar:uri";
    private static final String EXTRA_EDIT = "BigAvatar:edit";
    private static final String TAG = BigAvatarActivity.class.getSimpleName();
    private static final String STATE_CAMERA_PATH = "BigAvatar:cameraPath";
    private static final String STATE_CROP_PATH = "BigAvatar:cropPath";
    /**
     * These request codes tell onActivityResult which step of the pick, photo and crop chain is
     * returning.
     */
    private static final int REQUEST_PICK_IMAGE = 3001;
    private static final int REQUEST_TAKE_PHOTO = 3002;
    private static final int REQUEST_CROP = 3003;

    private File tempImageFile;
    private File tempCropFile;
    private Uri imageUri;
    /**
     * Chosen just before the camera launches and read back when REQUEST_TAKE_PHOTO returns.
     */
    private String cameraFilePath;
    /**
     * Chosen just before each crop launch and read back when REQUEST_CROP returns.
     */
    private String cropFilePath;

    public static Intent createIntent(Context context, String imageUri) {
        Intent intent = new Intent(context, BigAvatarActivity.class);
        intent.putExtra(EXTRA_URI, imageUri);
        return intent;
    }

    public static Intent createEditIntent(Context context, String imageUri) {
        Intent intent = createIntent(context, imageUri);
        intent.putExtra(EXTRA_EDIT, true);
        return intent;
    }

    /**
     * Unlike createIntent, this opens the screen in edit mode.
     */
    public static void start(Context context, String imageUri) {
        context.startActivity(createEditIntent(context, imageUri));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_big_avatar;
    }

    @Override
    protected void initView(View rootView) {
        initStats();

        Intent intent = getIntent();
        String uri = intent.getStringExtra(EXTRA_URI);
        // A missing extra is parsed as an empty uri rather than left null, so imageUri always
        // holds a Uri object.
        imageUri = Uri.parse(TextUtils.isEmpty(uri) ? "" : uri);
        editMode = intent.getBooleanExtra(EXTRA_EDIT, false);
        dynamicAllowed = SwitchManager.getInstance().isDpSwitchOn();

        setStatusBarColor(R.color.big_avatar_status);

        tempImageFile = new File(SystemUtils.getCacheDirPath(), "pic_temp.png");
        tempCropFile = new File(SystemUtils.getCacheDirPath(), "pic_temp_crop.png");

        // setElevation only exists from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.layoutTop.setElevation(1);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Shows the uri passed in the intent, with the large portrait image used both while
        // loading and on failure.
        ImageLoader.with(this)
                .placeholder(R.mipmap.pic_portrait_big)
                .error(R.mipmap.pic_portrait_big)
                .load(imageUri.toString()).into(mBinding.ivAvatar);
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    public void showAvatar(String url) {
        // The URL from the presenter is converted with toBigImageUrl before loading.
        ImageLoader.with(this)
                .placeholder(R.mipmap.pic_portrait_big)
                .error(R.mipmap.pic_portrait_big)
                .load(UrlUtils.toBigImageUrl(url)).into(mBinding.ivAvatar);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isDynamicAllowed() {
        return dynamicAllowed;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void saveImage() {
        // The image is saved only after write-storage permission is granted.
        getPermissionHelper().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                ImageUriUtil.saveImage(BigAvatarActivity.this, imageUri);
            }
        });
    }

    public void takePhoto() {
        getPermissionHelper().requestPermission(Manifest.permission.CAMERA, getString(R.string.permissions_denied_tips_camera),
                new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The path is chosen before the camera launches, so the same file can be
                        // found when the result returns.
                        cameraFilePath = ImageChooseHelper.getCameraFilePath();
                        startActivityForResult(ImageChooseHelper.takePhotoIntent(getActivityContext(), cameraFilePath), REQUEST_TAKE_PHOTO);
                    }

                    @Override
                    public void onDenied(String permission, String message) {
                        super.onDenied(permission, message);
                        // Prefixing "" turns the message into a string before it is shown.
                        ToastUtil.show(BigAvatarActivity.this, "" + message);
                    }
                });
    }

    public void pickImage() {
        // Gallery picking asks for the same storage permission as saving.
        getPermissionHelper().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted() {
                startActivityForResult(ImageChooseHelper.pickImageIntent(), REQUEST_PICK_IMAGE);
            }
        });
    }

    public void openDynamicAvatar() {
        Intent intent = new Intent(this, DynamicAvatarActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the in-flight file paths, so results that arrive after the activity is recreated
        // can still find their files.
        outState.putString(STATE_CAMERA_PATH, cameraFilePath);
        outState.putString(STATE_CROP_PATH, cropFilePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFilePath = savedInstanceState.getString(STATE_CAMERA_PATH);
        cropFilePath = savedInstanceState.getString(STATE_CROP_PATH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored at every step.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // A gallery result without a data uri is logged and dropped.
                    if (intent.getData() != null) {
                        cropFilePath = ImageChooseHelper.getCropFilePath();
                        startActivityForResult(ImageChooseHelper.cropImageIntent(this, intent.getData(), cropFilePath), REQUEST_CROP);
                    } else {
                        Logger.log("REQUEST_CODE_CHOOSE_LOCAL data.getData() is null");
                    }
                    break;

                case REQUEST_TAKE_PHOTO:
                    // Wraps the camera file in a content uri through FileProvider, using the
                    // helper's authority, so the crop activity can read it.
                    Uri uri = FileProvider.getUriForFile(this, ImageChooseHelper.PROVIDER_KEY, new File(cameraFilePath));
                    cropFilePath = ImageChooseHelper.getCropFilePath();
                    startActivityForResult(ImageChooseHelper.cropImageIntent(this, uri, cropFilePath), REQUEST_CROP);
                    break;

                case REQUEST_CROP:

                    // Compresses the cropped file into a fresh output path; the callback receives
                    // that path and continues with onImageReady.
                    new ImageCompression(this).setCompressCallback(outputPath -> {
                        onImageReady(new File(outputPath));
                    }).setOutputFilePath(ImageChooseHelper.getCompressFilePath()).execute(cropFilePath);
                    break;
            }
        }
    }

    /**
     * Shows the local file immediately, then uploads it; after the upload, the presenter replaces
     * the display with the server image through showAvatar.
     */
    private void onImageReady(File image) {
        if (image != null) {
            Logger.d("onImageReady: " + image.getAbsolutePath());
            ImageLoader.with(this)
                    .placeholder(R.mipmap.pic_portrait_big)
                    .error(R.mipmap.pic_portrait_big)
                    .load(image).into(mBinding.ivAvatar);
            if (null != presenter) {
                presenter.uploadAvatar(image);
            }
        }
    }

    /**
     * Logs the statistics library's device id; any exception is printed so that it cannot
     * interrupt initView.
     */
    private void initStats() {
        try {
            Logger.d("MTA mid:" + StatConfig.getMid(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
