package com.cymevio.claw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quararen.util.FileUtil;
import com.quararen.util.Logger;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes, and bitmaps saved to files.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * The text as a black-on-white QR code of the given size, with the logo drawn in its middle at
     * a fifth of the width (high error correction keeps it readable). Null when the text cannot be
     * encoded.
     */
    public static Bitmap createQrCode(Context context, String text, int width, int height, int logoRes) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Logger.warn("BitmapUtil", "QR code failed: " + e.getMessage());
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap logo = logoRes == 0 ? null : BitmapFactory.decodeResource(context.getResources(), logoRes);
        if (logo != null) {
            int size = width / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    /** Writes the bitmap to the path; a failure is logged. */
    public static void save(Bitmap bitmap, String path) {
        try {
            FileUtil.saveBitmap(bitmap, path);
        } catch (IOException e) {
            Logger.warn("BitmapUtil", "save failed: " + e.getMessage());
        }
    }
}
