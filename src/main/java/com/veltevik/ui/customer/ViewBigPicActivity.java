/*
 * Shows the pictures passed in the launching Intent as a pageable full-screen gallery that opens
 * at a given index and closes on a tap or the back key. onCreate reads the serializable picture
 * list and the start index, builds one PhotoView per picture up front, and starts a Glide load
 * into each. A ViewPager adapter then attaches and detaches those same prebuilt views. The enter
 * transition is held until the picture at the start index loads or fails, and a page-change
 * listener keeps the "current/total" counter in tv_zize matched to the visible page.
 */
package com.veltevik.ui.customer;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.veltevik.R;
import com.veltevik.frame.ui.recycleview.listener.OptListener;
import com.veltevik.logic.customer.model.FollowRecordBean;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ViewBigPicActivity extends AppCompatActivity implements OptListener {
    private ViewPager viewPager;            //查看大图翻页
    private TextView tv_zize;
    private List<PhotoView> imageViewList;
    private List<FollowRecordBean.PicBean> picPathList;
    private PagerAdapter pagerAdapter;
    private int position;
    private RequestManager glideRequestManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_pic);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tv_zize = (TextView) findViewById(R.id.tv_size);
        // Holds the enter transition so it does not run before the first visible picture is drawn.
        // It is released just below when no list was passed, or otherwise by the Glide listener.
        postponeEnterTransition();
        picPathList = (List<FollowRecordBean.PicBean>) getIntent().getSerializableExtra("picPathList");
        position = getIntent().getIntExtra("position", 0);
        if (picPathList != null) {
            // The counter is one-based: start index 0 in a list of 5 shows "1/5".
            tv_zize.setText(position + 1 + "/" + picPathList.size());
        } else {
            startPostponedEnterTransition();
        }
        imageViewList = new ArrayList<>();
        glideRequestManager = Glide.with(this);
        // The null check in the loop condition turns a missing list into zero pages instead of an
        // exception.
        for (int i = 0; picPathList != null && i < picPathList.size(); i++) {
            PhotoView imageView = new PhotoView(this);
            imageView.enable();
            // Every page gets the same id, so onOptClick recognises a tap on any picture.
            imageView.setId(R.id.imageView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParams);
            // The placeholder and the error image are the same default drawable, and dontAnimate
            // stops Glide from fading it into the loaded picture.
            glideRequestManager.load(Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(i).getFilePath()).dontAnimate().placeholder(R.drawable.default_pic_project).error(R.drawable.default_pic_project).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Here position is the activity field (the start index), not the loop index.
                    // Only the load of the first displayed picture releases the postponed
                    // transition; the other pages' results are ignored.
                    if ((Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(position).getFilePath()).equals(model)) {
                        startPostponedEnterTransition();
                    }
                    // Returning false lets Glide still put the error drawable into the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {

                    if ((Constants.IP_PORT_DEFAULT_PICTURE + picPathList.get(position).getFilePath()).equals(model)) {
                        startPostponedEnterTransition();
                    }

                    // Returning false again, so Glide itself delivers the drawable into the
                    // PhotoView.
                    return false;
                }
            }).into(imageView);
            imageViewList.add(imageView);
        }
        pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return imageViewList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key returned by instantiateItem is the view itself, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the cached view detaches it, so a later instantiateItem can add it
                // again without it still having a parent.
                container.removeView(imageViewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Views come from the prebuilt list rather than being created here, so a page
                // keeps its loaded picture after being scrolled away.
                PhotoView imageView = imageViewList.get(position);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onOptClick(v, position);
                    }
                });

                container.addView(imageView);
                return imageView;
            }
        };
        // Keeps up to three pages on each side of the current one attached to the pager.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, otherwise the pager has no pages to select.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (picPathList != null) {
                    tv_zize.setText(position + 1 + "/" + picPathList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回键
                finish();
                // Zero resources suppress the exit animation, and returning true consumes the back
                // key.
                overridePendingTransition(0, 0);
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onOptClick(View view, Object object) {
        switch (view.getId()) {
            // Matches the id shared by every page view, so tapping any picture closes the viewer
            // without an animation.
            case R.id.imageView:
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }
}
