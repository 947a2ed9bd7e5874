/*
 * Holds two independent image helpers. saveImage asks the Fresco pipeline for the encoded bytes of
 * a URI, writes them to the public Pictures directory, triggers a media scan and toasts the
 * outcome. getImagePath turns a document or content URI into a file path by querying the
 * MediaStore data column through queryFilePath, and returns null for other schemes or authorities.
 */
package com.cymevio.claw.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.claw.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片地址处理工具
 */

public class ImageUriUtil {
    private static final String TAG = "ImageUriUtil";

    private ImageUriUtil(){}

    public static void saveImage(final Context context, final Uri uri){
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .build();

        // fetchEncodedImage yields the undecoded bytes, so the file receives the image data as
        // delivered rather than a re-encoded bitmap.
        DataSource<CloseableReference<PooledByteBuffer>>
                dataSource = Fresco.getImagePipeline().fetchEncodedImage(imageRequest, context);

        // The executor passed below delivers these callbacks on the UI thread, so the file write,
        // the broadcast and the toasts all run there.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
                // A null result writes nothing and shows no toast.
                if (imageReference != null) {
                    PooledByteBuffer pooledByteBuffer = imageReference.get();
                    byte[] data = new byte[pooledByteBuffer.size()];
                    pooledByteBuffer.read(0, data, 0, pooledByteBuffer.size());
                    // The bytes are copied out first because the buffer is pooled and closing the
                    // reference releases it.
                    CloseableReference.closeSafely(imageReference);

                    // The file is named after the last path segment plus .jpg, whatever the real
                    // format; for example, .../items/cover becomes cover.jpg. An existing file of
                    // that name is truncated and overwritten.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment() + ".jpg");
                    OutputStream outputStream;
                    try {
                        outputStream = new FileOutputStream(file);
                        try {
                            outputStream.write(data);
                        } finally {
                            // The finally closes the stream even when write throws; an IOException
                            // from opening, writing or closing lands in the catch.
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        Logger.error(TAG, e.getMessage());
                        ToastUtil.show(context, R.string.save_failed);
                        // Returning here skips the media scan and the success toast.
                        return;
                    }
                    // 图片保存成功后通知系统相册进行数据更新
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // 通知图片的路径更新
                    intent.setData(Uri.fromFile(file));
                    // 发送广播，通知图片更新
                    context.sendBroadcast(intent);

                    ToastUtil.show(context, R.string.save_succeeded);
                }
            }
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                ToastUtil.show(context, R.string.save_failed);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getImagePath(Context context, Uri uri){
        String imagePath = null;
        // Only document URIs from the media and downloads providers and plain content URIs are
        // resolved; anything else, file URIs included, returns null.
        if(DocumentsContract.isDocumentUri(context, uri)){
            //如果是document类型的uri则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())){
                // A media document id such as image:42 yields 42, which gives the selection _id=42
                // against external images.
                String id = docId.split(":")[1];//解析出数字id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryFilePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                // The downloads document id is parsed as a number and appended as the last path
                // segment, so id 15 ends the URI with /15.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = queryFilePath(context, contentUri, null);
            }
        } else if("content".equalsIgnoreCase(uri.getScheme())){
            //如果不是document类型的uri，则通过普通流程处理
            imagePath = queryFilePath(context, uri, null);
        }

        return imagePath;
    }

    /**
     * Reads the data column of the first row only. A null cursor or an empty result gives null,
     * and the cursor is closed whenever one was returned.
     */
    private static String queryFilePath(Context context, Uri uri, String selection) {
        String imagePath = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if(cursor != null){
            if(cursor.moveToFirst()){
                imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagePath;
    }

}
