package com.veltevik.frame.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.veltevik.frame.model.MsgBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Work run off the main thread. When doInBackground returns, its result is posted on the EventBus,
 * from the main thread, as a MsgBean whose flag is the task id and whose object is the result.
 */
public abstract class Task {
    private final int taskId;

    /**
     * params: what the caller hands the task (the screen that started it); the result goes to
     * every subscriber, that screen included.
     */
    public Task(int taskId, Object params) {
        this.taskId = taskId;
    }

    public abstract Object doInBackground();

    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MsgBean msg = new MsgBean();
                msg.setFlag(taskId);
                msg.setObject(doInBackground());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(msg);
                    }
                });
            }
        }).start();
    }
}
