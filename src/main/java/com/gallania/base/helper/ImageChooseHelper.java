package com.gallania.base.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.quararen.util.config.PathConfig;

import java.io.File;

/**
 * Intents and file paths for taking, picking and cropping a picture. Files are handed to other
 * apps through the app's FileProvider.
 */
public final class ImageChooseHelper {
    /** The FileProvider authority the manifest declares. */
    public static final String PROVIDER_KEY = "com.cymevio.claw.fileProvider";

    private ImageChooseHelper() {
    }

    public static String getCameraFilePath() {
        return newPath("camera");
    }

    public static String getCropFilePath() {
        return newPath("crop");
    }

    public static String getCompressFilePath() {
        return newPath("compress");
    }

    /** A new file name in the image folder, which is made when missing. */
    private static String newPath(String kind) {
        File dir = new File(PathConfig.imageDir);
        dir.mkdirs();
        return new File(dir, kind + "_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** The camera writes its photo to the path. */
    public static Intent takePhotoIntent(Context context, String outputPath) {
        Uri output = FileProvider.getUriForFile(context, PROVIDER_KEY, new File(outputPath));
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static Intent pickImageIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    /** Asks a crop app for a square crop of the source, written to the path. */
    public static Intent cropImageIntent(Context context, Uri source, String outputPath) {
        Uri output = FileProvider.getUriForFile(context, PROVIDER_KEY, new File(outputPath));
        return new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .putExtra("outputFormat", "JPEG")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
