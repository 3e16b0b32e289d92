/*
 * Collects bar settings in fields through chained setters and applies them in one init() on the
 * activity's window. A colour field of 0 and a null dark-icon field leave that setting as the
 * window has it. In init the bar colours are set before the icon appearance, because auto dark
 * mode reads the colours back from the window; the title-bar step runs last and clears the status
 * colour set earlier.
 */
package com.veltevik.frame.ui.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colours an activity's status and navigation bars: with(activity), the settings, then init().
 * titleBar draws the content under the status bar and pads the title bar by its height, unless
 * fitsSystemWindows keeps the content below the bar.
 */
public class ImmersionBar {
    private final Activity activity;
    /**
     * Colour resource ids, not colours; 0 leaves the window's colour unchanged.
     */
    private int statusBarColor;
    private int navigationBarColor;
    /**
     * Boxed so null means not set, letting autoDarkMode decide.
     */
    private Boolean statusBarDarkFont;
    private Boolean navigationBarDarkIcon;
    private boolean autoDarkMode;
    private boolean navigationBarEnable = true;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    /**
     * 0 skips the title-bar step.
     */
    private int titleBarId;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        statusBarDarkFont = dark;
        return this;
    }

    /**
     * alpha darkens the bar where dark icons are not supported; every supported version has them.
     */
    public ImmersionBar statusBarDarkFont(boolean dark, float alpha) {
        return statusBarDarkFont(dark);
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark) {
        navigationBarDarkIcon = dark;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean dark, float alpha) {
        return navigationBarDarkIcon(dark);
    }

    /**
     * Dark icons on light bar colours, light icons on dark ones, where not set explicitly.
     */
    public ImmersionBar autoDarkModeEnable(boolean enable) {
        autoDarkMode = enable;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // Translucent flags would override the solid colours below, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the set*BarColor calls to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        WindowInsetsControllerCompat bars = new WindowInsetsControllerCompat(window, window.getDecorView());
        if (statusBarColor != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        // With navigationBarEnable off, only the navigation colour is skipped; its icon appearance
        // below may still change.
        if (navigationBarEnable && navigationBarColor != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        }
        if (statusBarDarkFont != null || autoDarkMode) {
            // Light appearance means dark icons. With autoDarkMode and no explicit choice, white
            // (luminance 1.0 > 0.5) gets dark icons and a dark blue gets light ones.
            bars.setAppearanceLightStatusBars(statusBarDarkFont != null ? statusBarDarkFont : isLight(window.getStatusBarColor()));
        }
        if (navigationBarDarkIcon != null || autoDarkMode) {
            bars.setAppearanceLightNavigationBars(navigationBarDarkIcon != null ? navigationBarDarkIcon : isLight(window.getNavigationBarColor()));
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The first child of the content frame is the root of the activity's own layout; it is
        // null before setContentView.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (fitsSystemWindows && content != null) {
            content.setFitsSystemWindows(true);
        }
        View titleBar = titleBarId == 0 ? null : activity.findViewById(titleBarId);
        if (!fitsSystemWindows && titleBar != null) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            // Transparent so the content now drawn under the bar shows through; this overrides any
            // statusBarColor set above.
            window.setStatusBarColor(0);
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The platform's status bar height in px, or 0 when the dimension is not found, which
            // leaves the title bar unchanged.
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // Only a fixed height grows: a 48 px title bar under a 72 px status bar becomes 120
            // px, keeping 48 px below the padding. MATCH_PARENT and WRAP_CONTENT are negative and
            // left alone, and wrap_content grows through the padding itself.
            if (params.height > 0) {
                params.height += height;
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height, titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    private static boolean isLight(int color) {
        // Relative luminance runs from 0 (black) to 1 (white); above halfway counts as light.
        return ColorUtils.calculateLuminance(color) > 0.5;
    }
}
