// Stand-in for ImageWatcher (byc.imagewatcher): the given pictures full screen in a pager, loaded by the
// app's Loader; a tap closes it, a long press reports the picture.
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    public static final int STATE_ENTER_DISPLAYING = 3;
    public static final int STATE_EXIT_HIDING = 4;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Uri> dataList);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadingView);

        void stop(View loadingView);
    }

    Loader loader;
    int errorImageRes;
    OnPictureLongPressListener longPressListener;
    OnStateChangedListener stateListener;
    IndexProvider indexProvider;
    LoadingUIProvider loadingUIProvider;

    ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Pages here only show the picture fitted to the screen. There is no pinch zoom, double-tap
     * zoom or drag-down-to-close, all of which the library's viewer provides.
     */
    void show(List<Uri> urls, int index) {
        removeAllViews();
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(getContext());
                ImageView picture = new ImageView(getContext());
                picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(getContext());
                if (loading != null) {
                    page.addView(loading);
                }
                Uri uri = urls.get(position);
                picture.setOnClickListener(v -> hide(position, uri));
                picture.setOnLongClickListener(v -> {
                    if (longPressListener != null) {
                        longPressListener.onPictureLongPress(picture, uri, position);
                    }
                    return true;
                });
                loader.load(getContext(), uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading(loading);
                        picture.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        picture.setImageDrawable(placeholder);
                        if (loading != null) {
                            loadingUIProvider.start(loading);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading(loading);
                        if (errorImageRes != 0) {
                            picture.setImageResource(errorImageRes);
                        } else {
                            picture.setImageDrawable(errorDrawable);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (indexProvider != null) {
            View indexView = indexProvider.initialView(getContext());
            if (indexView != null) {
                addView(indexView);
            }
            indexProvider.onPageChanged(this, index, urls);
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indexProvider.onPageChanged(ImageWatcher.this, position, urls);
                }
            });
        }
        if (stateListener != null) {
            // The enter state is reported at once, and onStateChangeUpdate is never called. The
            // library animates opening and closing and reports each step of the animation through
            // that callback.
            stateListener.onStateChanged(this, index, urls.get(index), STATE_ENTER_DISPLAYING);
        }
    }

    private void stopLoading(View loading) {
        if (loading != null) {
            loadingUIProvider.stop(loading);
        }
    }

    private void hide(int position, Uri uri) {
        ((ViewGroup) getParent()).removeView(this);
        if (stateListener != null) {
            stateListener.onStateChanged(this, position, uri, STATE_EXIT_HIDING);
        }
    }
}
