// Stand-in for Umeng share's UMImage: the picture of a share (the system share sheet takes text only, so the
// picture and its compression are not sent).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle;

    public UMImage(Context context, Bitmap bitmap) {
    }
}
