/*
 * Loads an image from a URL into an ImageView with Glide, using one of two scale modes. One shared
 * instance is reached through getInstance().
 */
package com.veltevik.utils.pic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /** A course cover, filling the view. */
    public void loadCourseImage(Context context, String url, ImageView imageView) {
        // A 400×200 picture in a 100×100 view is scaled to 200×100, and its middle 100 pixels of
        // width are shown.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** An icon, shown whole. */
    public void loadImagesImageView2(Context context, String url, ImageView imageView) {
        // The same 400×200 picture in a 100×100 view becomes 100×50, centred.
        Glide.with(context).load(url).fitCenter().into(imageView);
    }
}
