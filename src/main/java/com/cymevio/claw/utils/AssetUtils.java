/*
 * Reads a text asset into a single String and closes streams without throwing. readAsset calls
 * closeQuietly in its finally block, so the reader is released whether reading succeeds or fails.
 */
package com.cymevio.claw.utils;

import android.content.Context;
import android.content.res.AssetManager;


import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetUtils {

    /**
     * Closes {@code closeables}, printing the stack trace of any IOException. Does nothing if a closeable is null.
     *
     * @param closeables the object to close
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null or empty array returns at once. Null entries are skipped, and one failing close
        // does not stop the remaining ones.
        if (closeables == null || closeables.length == 0) return;

        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }

            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String readAsset(Context context, String fileName) {

        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try{
            AssetManager am = context.getAssets();

            try {
                // Bytes are decoded as UTF-8. An IOException from opening or reading is printed
                // and the text read so far is returned, so a missing asset yields "".
                bufferedReader = new BufferedReader(new InputStreamReader(am.open(fileName), "utf-8"));

                String line;
                while((line = bufferedReader.readLine()) != null){
                    // readLine strips line terminators and none are added back, so an asset
                    // holding "a\nb" comes back as "ab".
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            closeQuietly(bufferedReader);
        }

        return builder.toString();
    }

}
