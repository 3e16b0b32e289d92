/*
 * Runs its checks on the calling thread. The Handler's receiver of message 100 gets the AutoCheck
 * as obj and calls obtainErrorMessage for the outcome.
 */
package com.veltevik.recog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks that a dictation with the given params can run (the microphone and, online, the network
 * permission; a writable folder for the "outfile"), then posts itself to the handler as message 100.
 */
public class AutoCheck {
    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    /**
     * Rebuilt by each checkAsr and read by obtainErrorMessage; both hold this object's lock, so a
     * reader never sees a half-filled list.
     */
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errors.clear();
            if (!granted(Manifest.permission.RECORD_AUDIO)) errors.add("没有录音权限");
            if (!enableOffline && !granted(Manifest.permission.INTERNET)) errors.add("没有网络权限");
            Object outfile = params.get("outfile");
            // The absolute path gives a bare file name a parent folder to test. With no outfile
            // there is nothing to write and no check.
            if (outfile != null && !new File(String.valueOf(outfile)).getAbsoluteFile().getParentFile().canWrite()) {
                errors.add("录音文件无法写入：" + outfile);
            }
        }
        handler.sendMessage(handler.obtainMessage(100, this));
    }

    public synchronized String obtainErrorMessage() {
        // Problems are joined with a full-width semicolon, so missing microphone and network
        // permissions give two entries in one string. An empty list, also before any check, gives
        // the pass text.
        return errors.isEmpty() ? "语音识别检查通过" : TextUtils.join("；", errors);
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
