/*
 * Holds one shared instance with no state, offering helpers that write a bitmap as PNG to a path
 * when external storage is mounted, and that decode an image file downsampled to fit within a
 * maximum width and height.
 */
package com.veltevik.ui.user.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * 图片处理
 */
public final class ImageTools {
    private static final ImageTools instance = new ImageTools();

    public static ImageTools getInstance() {
        return instance;
    }

    public void savePhotoToSDCard(Bitmap photoBitmap, String path) {
        if (checkSDCardAvailable()) {
            File photoFile = new File(path);
            FileOutputStream fileOutputStream = null;
            try {
                // Opening the stream creates or truncates the file, so a null bitmap still leaves
                // an empty file at path; on any exception the file is deleted.
                fileOutputStream = new FileOutputStream(photoFile);
                if (photoBitmap != null) {
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                photoFile.delete();
                e.printStackTrace();
            } finally {
                try {
                    // If the stream constructor threw, fileOutputStream is still null here and
                    // close throws NullPointerException, which this catch absorbs.
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 检查是否安装SD卡
     *
     * @return 是否安装SD卡
     */
    public boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * 将指定路径下的图片缩放到指定尺寸以下，并转成成Bitmap
     *
     * @param srcPath 源图
     * @param maxw    最大允许宽度
     * @param maxh    最大允许高度
     * @return Bitmap 已经缩放后的图片
     */
    public final Bitmap convertToBitmap(String srcPath, int maxw, int maxh) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.inJustDecodeBounds = true;// 只读边,不读内容
            newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(srcPath, newOpts);
            int w = newOpts.outWidth;
            int h = newOpts.outHeight;
            float hh = 0;
            float ww = 0;
            if (w > maxw || h > maxh) {
                ww = (float) w / (float) maxw;//设置宽度比例
                hh = (float) h / (float) maxh;//设置高度比例
            }
            newOpts.inJustDecodeBounds = false;
            // The sample size is the smallest power of two at least the larger ratio: a 3000x2000
            // image with limits 800x800 gives ratios 3.75 and 2.5, so sampleSize goes 1, 2, 4 and
            // decodes at about 750x500; within the limits both ratios stay 0 and sampleSize is 1.
            float be = Math.max(ww, hh);
            int sampleSize = 1;
            while (sampleSize < be) {
                sampleSize *= 2;
            }
            newOpts.inSampleSize = sampleSize;
            WeakReference<Bitmap> temp = new WeakReference<Bitmap>(BitmapFactory.decodeFile(srcPath, newOpts));
            // If decoding fails, temp.get() is null and this call throws, so the catch returns
            // null.
            bitmap = Bitmap.createBitmap(temp.get(), 0, 0, temp.get().getWidth(), temp.get().getHeight(), null, true);
            if (bitmap == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
