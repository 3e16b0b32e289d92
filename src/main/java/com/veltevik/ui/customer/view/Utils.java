/*
 * Helpers that size a placeholder view to the status bar height. The height comes from an internal
 * dimen resource found by reflection, with a public resource lookup as fallback.
 */
package com.veltevik.ui.customer.view;

import android.content.Context;
import android.view.View;

public class Utils {

    public static void fitsSystemWindows(boolean KITKAT_PLUS, View statusBar) {
        if (KITKAT_PLUS) {
            // This only changes the height on the existing params and does not request a layout. A
            // result of -1 equals the MATCH_PARENT constant.
            statusBar.getLayoutParams().height = calcStatusBarHeight(statusBar.getContext());       // 获取状态栏高度并设置给statusBar
        }
    }

    /**
     * Status bar height in px, read by reflection on an internal resource class, else by the public
     * resource identifier; -1 if neither lookup succeeds.
     */
    public static int calcStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The reflected field holds a resource id, which is parsed from its string form.
            int statusBarHeightRes = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(statusBarHeightRes);

        } catch (Exception e) {
            e.printStackTrace();
            // getIdentifier returns 0 when the resource is not found, leaving the result at -1.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resId);
            }
        }
        return statusBarHeight;
    }


}
