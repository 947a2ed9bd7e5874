/*
 * The setters return the same object so they can be chained before execute. Each execute starts
 * its own thread, which reads the output path and the callback only when it runs, so both should
 * be set first. compress decodes just the bounds to choose a sample size, then decodes the scaled
 * picture and writes it as JPEG at QUALITY.
 */
package com.gallania.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quararen.util.FileUtil;
import com.quararen.util.Logger;
import com.quararen.util.MainHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a picture to at most {@link #MAX_SIDE} pixels a side and writes it as JPEG, off the
 * main thread; the callback gets the written path on the main thread. A failure is logged and
 * the callback gets nothing.
 */
public class ImageCompression {
    private static final int MAX_SIDE = 1080;
    private static final int QUALITY = 80;

    private CompressCallback callback;
    private String outputPath;

    public ImageCompression(Context context) {
    }

    public ImageCompression setCompressCallback(CompressCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageCompression setOutputFilePath(String outputPath) {
        this.outputPath = outputPath;
        return this;
    }

    public void execute(String inputPath) {
        new Thread(() -> {
            try {
                compress(inputPath, outputPath);
                if (callback != null) {
                    // The callback is posted through MainHandler so it runs on the main thread,
                    // and only after the file has been written.
                    MainHandler.runOnUiThread(() -> callback.onCompressed(outputPath));
                }
            } catch (IOException e) {
                Logger.warn("ImageCompression", "failed: " + e.getMessage());
            }
        }).start();
    }

    private static void compress(String inputPath, String outputPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        int sample = 1;
        // The left side is the longest side divided by sample and rounded up. sample doubles so it
        // stays a power of two, which the decoder applies exactly. For a 4000 px side the loop
        // checks 4000, then 2000, then 1000, so sample ends at 4.
        while ((Math.max(options.outWidth, options.outHeight) + sample - 1) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + inputPath);
        }
        FileUtil.prepareFile(outputPath);
        try (OutputStream out = new FileOutputStream(outputPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
    }

    public interface CompressCallback {
        void onCompressed(String outputPath);
    }
}
