// Stand-in for iFlytek's RecognizerDialog: the callers only create it, which reports the init result.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

public class RecognizerDialog {
    public RecognizerDialog(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
    }
}
