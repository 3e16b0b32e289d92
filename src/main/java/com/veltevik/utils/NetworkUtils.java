/*
 * Reports whether the device has a connected active network, using the ConnectivityManager of
 * AppDroid's Context. One shared instance is reached through getInstance().
 */
package com.veltevik.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.veltevik.AppDroid;

public class NetworkUtils {
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) AppDroid.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
