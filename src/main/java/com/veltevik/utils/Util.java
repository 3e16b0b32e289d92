/*
 * Turns a Bitmap into lossless PNG bytes and can recycle the Bitmap afterwards.
 */
package com.veltevik.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class Util {

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // Recycling comes after compress has written all bytes, so the caller must not use the
        // bitmap after this.
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
