/*
 * Full-screen pager for a list of images, with a position title and a back row. Callers start it
 * through the static ActionTo variants, which copy the image list and send it with the start index
 * and flags as intent extras. Entries not marked local get Constants.IP_PORT_DEFAULT_PICTURE
 * prepended. init reads those extras and builds a FragmentStatePagerAdapter whose pages are
 * ImageDetailFragment instances set up by the same flags. It then keeps the title in step with the
 * selected page, and the current page is saved across recreation and fed back through the intent.
 */
package com.veltevik.ui.commen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.R;
import com.veltevik.frame.ui.activity.BaseActivity;
import com.veltevik.ui.commen.adapter.HackyViewPager;
import com.veltevik.util.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * description: Photo View Activity
 * 图片浏览
 */


public class PhotoViewActivity extends BaseActivity {
    /**
     * The ActionTo methods write these same key strings as literals, so changing a constant here
     * means changing those literals too.
     */
    public static final String FLAG = "flag";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String IS_LOCAL = "local";
    public static final String IS_TWO_TYPE = "two_type";
    /**
     * Bundle key for the page that was showing when the activity state was saved.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    //地址集合
    private ArrayList<String> urls = new ArrayList<>();
    //是否是本地图片
    private boolean isLocal = false;
    //是否是两种类型
    private boolean isTwoType = false;

    private ImagePagerAdapter adapter;

    @Bind(R.id.pager)
    HackyViewPager pager;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.linear_right)
    LinearLayout linearRight;
    @Bind(R.id.linear_back)
    LinearLayout linearBack;
    @Bind(R.id.tv_right)
    TextView tvRight;

    private int pagerPosition;
    /**
     * The selected page, starting at the launch index and updated by onPageSelected.
     */
    private int index = 0;
    private List<String> deletePhotos = new ArrayList<>();
    /**
     * 1 shows the right-hand icon and 2 hides it while keeping its space; any other value leaves
     * the layout's own visibility.
     */
    private int flag = 1;

    /**
     * Every path gets the picture prefix. A null or empty list starts nothing, and no local or
     * flag extra is sent, so init falls back to false and 1.
     */
    public static void ActionTo(Activity activity, int pos, ArrayList<String> imgList) {
        ArrayList<String> tempList = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                tempList.add(Constants.IP_PORT_DEFAULT_PICTURE + imgList.get(i));
            }
            Intent startIntent = new Intent(activity, PhotoViewActivity.class);
            startIntent.putExtra("image_urls", tempList);
            startIntent.putExtra("image_index", pos);

            activity.startActivity(startIntent);
        }
    }

    /**
     * Local entries are copied unchanged and remote ones are prefixed as in the three-argument
     * overload; either way a null or empty list returns without starting.
     */
    public static void ActionTo(Activity activity, int pos, ArrayList<String> imgList, boolean isLocal) {
        ArrayList<String> tempList = new ArrayList<>();
        if (isLocal) {
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    tempList.add(imgList.get(i));
                }
            } else {
                return;
            }
        } else {
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    tempList.add(Constants.IP_PORT_DEFAULT_PICTURE + imgList.get(i));
                }
            } else {
                return;
            }
        }
        Intent startIntent = new Intent(activity, PhotoViewActivity.class);
        startIntent.putExtra("image_urls", tempList);
        startIntent.putExtra("image_index", pos);
        startIntent.putExtra("local", isLocal);

        activity.startActivity(startIntent);
    }

    /**
     * 本地图片和网络图片都能查看
     *
     * @param activity
     * @param pos
     * @param imgList
     * @param isLocal
     * @param isTwoType
     */
    public static void ActionToWithLocalAndNet(Activity activity, int pos, ArrayList<String> imgList, boolean isLocal, boolean isTwoType) {
        // Every entry is copied without a prefix; with two_type set, each page looks at its own
        // string to choose a file decode or a Glide load.
        ArrayList<String> tempList = new ArrayList<>();
        if (imgList != null && imgList.size() > 0) {
            for (int i = 0; i < imgList.size(); i++) {
                if (imgList.get(i).contains("storage") || imgList.get(i).contains("emulated") || imgList.get(i).contains("UmeiStaff")) {
                    tempList.add(imgList.get(i));
                } else {
                    tempList.add(imgList.get(i));
                }
            }
        } else {
            return;
        }
        Intent startIntent = new Intent(activity, PhotoViewActivity.class);
        startIntent.putExtra("image_urls", tempList);
        startIntent.putExtra("image_index", pos);
        startIntent.putExtra("local", isLocal);
        startIntent.putExtra("two_type", isTwoType);
        activity.startActivity(startIntent);
    }

    public static void ActionTo(Activity activity, int pos, ArrayList<String> imgList, boolean isLocal, int flag) {
        // Same copying as the four-argument overload, plus the flag extra that init uses to show
        // or hide the right-hand icon.
        ArrayList<String> tempList = new ArrayList<>();
        if (isLocal) {
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    tempList.add(imgList.get(i));
                }
            } else {
                return;
            }
        } else {
            if (imgList != null && imgList.size() > 0) {
                for (int i = 0; i < imgList.size(); i++) {
                    tempList.add(Constants.IP_PORT_DEFAULT_PICTURE + imgList.get(i));
                }
            } else {
                return;
            }
        }
        Intent startIntent = new Intent(activity, PhotoViewActivity.class);
        startIntent.putExtra("image_urls", tempList);
        startIntent.putExtra("image_index", pos);
        startIntent.putExtra("local", isLocal);
        startIntent.putExtra("flag", flag);

        activity.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved page overrides the launch index: writing it into the intent before
        // super.onCreate lets init, which reads EXTRA_IMAGE_INDEX from the intent, restore it.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
            getIntent().putExtra(EXTRA_IMAGE_INDEX, pagerPosition);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void init() {
        // Binding must come first, since every following use of the view fields depends on it.
        ButterKnife.bind(this);
        linearRight.setVisibility(View.VISIBLE);
        linearBack.setVisibility(View.VISIBLE);
        tvRight.setBackgroundResource(R.drawable.__picker_ic_delete_p);
        isLocal = getIntent().getBooleanExtra(IS_LOCAL, false);
        isTwoType = getIntent().getBooleanExtra(IS_TWO_TYPE, false);
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        flag = getIntent().getIntExtra(FLAG, 1);
        if (flag == 1) {
            tvRight.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            tvRight.setVisibility(View.INVISIBLE);
        }

        // This may be null if the extra is missing, in which case the adapter reports zero pages.
        urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);

        pager.setAdapter(adapter);
        index = pagerPosition;
        // Integer addition runs before string concatenation, so index 0 in a list of 5 shows 1/5.
        tvTitle.setText(pagerPosition + 1 + "/" + pager.getAdapter().getCount());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                tvTitle.setText(position + 1 + "/" + pager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Moves to the requested page after the listener is attached; the title was already set
        // for that index above.
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onSuccess(Message msg) {

    }

    @Override
    public void onFail(Message msg) {

    }

    @OnClick({R.id.linear_back, R.id.linear_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                // Both bound rows reach this method through the binder; the back row closes the
                // activity.
                finish();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page actually showing, not the launch index, for onCreate to restore.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    /**
     * FragmentStatePagerAdapter keeps fragments only for nearby pages and saves the state of the
     * rest, so getItem can be asked for the same position again and must build a fresh fragment
     * each time.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = fileList.get(position);
            // isTwoType wins over isLocal: two-type pages get local false and two_type true, and
            // local pages get the file decode. Otherwise the one-argument factory gives a Glide
            // load with placeholders.
            return isTwoType ? ImageDetailFragment.newInstance(url, false, true) : isLocal ? ImageDetailFragment.newInstance(url, true) : ImageDetailFragment.newInstance(url);
        }


    }
}
