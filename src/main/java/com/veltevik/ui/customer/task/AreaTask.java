package com.veltevik.ui.customer.task;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.veltevik.frame.model.InfoResult;
import com.veltevik.logic.customer.model.AreaBean;
import com.veltevik.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

/**
 * Reads the regions a screen saved earlier (writeArea: JSON in <external storage>/area/<fileName>.txt)
 * and hands them to the callback on the main thread as a successful reply tagged what, its
 * extraObj the list, or null when nothing was saved, so the screen fetches them from the server.
 */
public class AreaTask implements Runnable {

    private final Context context;
    private final int what;
    private final Handler.Callback callback;
    private final String fileName;

    public AreaTask(Context context, int what, Handler.Callback callback, String fileName) {
        this.context = context;
        this.what = what;
        this.callback = callback;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        List<AreaBean> areas = null;
        File file = new File(Environment.getExternalStorageDirectory() + "/area", fileName + ".txt");
        if (file.exists()) {
            try {
                areas = GsonUtils.getInstance().jsonToList(new String(Files.readAllBytes(file.toPath()), Charset.defaultCharset()), AreaBean.class);
            } catch (IOException e) {
                areas = null;
            }
        }
        InfoResult result = new InfoResult();
        result.setExtraObj(areas);
        final Message msg = Message.obtain(null, what, result);
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(msg);
            }
        });
    }
}
