package com.veltevik.ui.customer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that remembers the drawable resource it shows (android:src or setImageResource),
 * so a screen it opens can start its transition from the same picture.
 */
public class CustomImage extends AppCompatImageView {

    private int imageId;

    public CustomImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            imageId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        }
    }

    @Override
    public void setImageResource(int resId) {
        imageId = resId;
        super.setImageResource(resId);
    }

    public int getImageId() {
        return imageId;
    }
}
