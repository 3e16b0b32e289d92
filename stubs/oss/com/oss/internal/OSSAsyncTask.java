// Stand-in for the OSS client's OSSAsyncTask: a running asynchronous request.
package com.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask {
    private final Future<?> future;

    public OSSAsyncTask(Future<?> future) {
        this.future = future;
    }

    public boolean isCompleted() {
        return future.isDone();
    }

    public void cancel() {
        future.cancel(true);
    }
}
