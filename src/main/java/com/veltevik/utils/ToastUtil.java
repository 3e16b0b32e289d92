/*
 * Shows a toast with the given text and duration from any Context.
 */
package com.veltevik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
