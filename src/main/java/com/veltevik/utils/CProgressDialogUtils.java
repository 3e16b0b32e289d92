/*
 * Keeps at most one cancelable, indeterminate progress dialog, held in a static field that every
 * caller shares.
 */
package com.veltevik.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time.
 */
public class CProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Activity activity, String message) {
        // Dismisses any dialog still showing first, so it is never left without a reference.
        cancelProgressDialog();
        dialog = ProgressDialog.show(activity, null, message, true, true);
    }

    public static void cancelProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
