/*
 * Shows one image in a pager page, choosing for each instance between a Glide load and decoding a
 * file directly. The static factories put the url and two flags into the arguments, and onCreate
 * reads them back. onCreateView inflates and binds the views, and onActivityCreated then starts
 * the load. With the two-type flag the url text itself picks the path; otherwise the local flag
 * does. File decodes are shrunk by a power-of-two sample size worked out from the screen size.
 */
package com.veltevik.ui.commen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.veltevik.R;
import com.veltevik.frame.ui.fragment.BaseFragment;
import com.veltevik.frame.ui.view.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends BaseFragment {
    private String imageUrl;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.loading)
    ProgressBar progressBar;
    private boolean isLocal = false;
    private boolean isTwoType = false;
    private PhotoViewAttacher attacher;
    private RequestManager glideRequestManager;

    /**
     * No flags are put into the arguments, so onCreate reads both as false and the image is
     * fetched by Glide with the default placeholder.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    public static ImageDetailFragment newInstance(String imageUrl, boolean isLoca) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("local", isLoca);
        f.setArguments(args);

        return f;
    }

    /**
     * The pager calls this with isLoca false and isTwoType true, so the contents of the url decide
     * between Glide and a file decode.
     */
    public static ImageDetailFragment newInstance(String imageUrl, boolean isLoca, boolean isTwoType) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("local", isLoca);
        args.putBoolean("two_type", isTwoType);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or keys give a null url and false flags, because Bundle.getBoolean
        // returns false for an absent key.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        isLocal = getArguments() != null ? getArguments().getBoolean("local") : false;
        isTwoType = getArguments() != null ? getArguments().getBoolean("two_type") : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        // Fills imageView and progressBar through the generated binder; they stay null until this
        // runs and are cleared again in onDestroyView.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void init() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Glide.with(this) ties the requests to this fragment's lifecycle, so loads pause and are
        // cancelled along with it.
        this.glideRequestManager = Glide.with(this);
        if (isTwoType) {
            if (!imageUrl.contains("storage") && !imageUrl.contains("emulated") && !imageUrl.contains("UmeiStaff")) {
                // A url that names none of storage, emulated or UmeiStaff goes to Glide, and
                // thumbnail(0.5f) shows a half-resolution version first; this path sets no
                // placeholder or error drawable, unlike the non-two-type branch.
                glideRequestManager.load(imageUrl).dontAnimate().fitCenter().thumbnail(0.5f).into(imageView);
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The decode is subsampled to fit the screen; decodeFile returns null for an
                    // unreadable file, and setImageBitmap(null) leaves the view empty.
                    opts.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                    // outWidth and outHeight, which calculateInSampleSize needs before the real
                    // decode.
                    BitmapFactory.decodeFile(imageUrl, opts);
                    opts.inSampleSize = calculateInSampleSize(opts);
                    opts.inJustDecodeBounds = false;
                    Bitmap bm = BitmapFactory.decodeFile(imageUrl, opts);
                    imageView.setImageBitmap(bm);
                }
            }
        } else {
            if (!isLocal) {
                // Remote path: default_pic shows while loading and also replaces the image when
                // the request fails.
                glideRequestManager.load(imageUrl).dontAnimate().fitCenter().thumbnail(0.5f).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(imageView);
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imageUrl, opts);
                    opts.inSampleSize = calculateInSampleSize(opts);
                    opts.inJustDecodeBounds = false;
                    Bitmap bm = BitmapFactory.decodeFile(imageUrl, opts);
                    imageView.setImageBitmap(bm);
                }
            }
        }
    }

    /**
     * Doubles the sample size until both scaled dimensions fit inside the screen's pixel size. For
     * a 4000x3000 file on a 1080x1920 screen, 4000/1 and 4000/2=2000 both exceed 1080; at 4, 1000
     * and 750 both fit, so the bitmap decodes at 1000x750. The max(1, ...) keeps each target at
     * least one pixel.
     */
    private int calculateInSampleSize(BitmapFactory.Options opts) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int reqWidth = Math.max(1, dm.widthPixels);
        int reqHeight = Math.max(1, dm.heightPixels);
        int sampleSize = 1;
        while (opts.outWidth / sampleSize > reqWidth || opts.outHeight / sampleSize > reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so no views outlive the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
