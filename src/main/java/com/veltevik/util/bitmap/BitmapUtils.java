package com.veltevik.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.veltevik.util.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    private static final BitmapUtils INSTANCE = new BitmapUtils();
    private static final int MAX_SIDE = 1280;

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the picture at path at most about MAX_SIDE pixels on its long side and saves it as a
     * JPEG; returns the new file's path.
     */
    public String getCompressBitmapFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (longSide > MAX_SIDE * options.inSampleSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return getCompressBitmapFilePath(BitmapFactory.decodeFile(path, options));
    }

    /**
     * Saves the bitmap as a JPEG in the app's folder; returns the file's path.
     */
    public String getCompressBitmapFilePath(Bitmap bitmap) {
        File file = new File(FileUtils.getInstance().getRootDirectory(), System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    /**
     * Draws the drawable at its own size into a new bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(bounds);
        return bitmap;
    }

    /**
     * The drawable's own bitmap where it has one, else drawableToBitmap.
     */
    public static Bitmap drawableToBitmapTwo(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : drawableToBitmap(drawable);
    }
}
