// Stand-in for XUpdate: holds the app's HTTP service and failure listener for UpdateManager. The app checks
// versions itself, so the check options (wifi only, GET, silent install) have nothing to act on.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    Application context;
    IUpdateHttpService httpService;
    boolean autoMode;
    private boolean debug;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * Drops the flag, unlike XUpdate, which then checks for updates only on Wi-Fi.
     */
    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    /**
     * Ignored here; XUpdate uses it to send version checks as GET rather than POST.
     */
    public XUpdate isGet(boolean get) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
        context = application;
    }

    void fail(String message, Throwable cause) {
        if (debug) {
            Log.d("XUpdate", message, cause);
        }
        if (failureListener != null) {
            failureListener.onFailure(new UpdateError(message, cause));
        }
    }
}
