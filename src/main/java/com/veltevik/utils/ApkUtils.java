/*
 * Answers questions about the installed app through the Context from AppDroid.getInstance(): its
 * label, package name, version name and a cache folder path. One shared instance is reached
 * through getInstance(), and each call asks the system anew, so nothing is cached.
 */
package com.veltevik.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.veltevik.AppDroid;

import java.io.File;

/**
 * Facts about the installed app.
 */
public class ApkUtils {
    private static final ApkUtils INSTANCE = new ApkUtils();

    public static ApkUtils getInstance() {
        return INSTANCE;
    }

    public String getApkName() {
        Context context = AppDroid.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getApkPackageName() {
        return AppDroid.getInstance().getPackageName();
    }

    public String getDiskCacheDirPath() {
        Context context = AppDroid.getInstance();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir() gives null when external storage is unavailable, and then the
        // internal cache folder is used, so a path is always returned.
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public String getVersion() {
        Context context = AppDroid.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is turned into an unchecked exception here instead
            // of returning a null version.
            throw new IllegalStateException(e);
        }
    }
}
