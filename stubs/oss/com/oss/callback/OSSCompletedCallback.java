// Stand-in for the OSS client's OSSCompletedCallback, called on a worker thread.
package com.oss.callback;

import com.oss.ClientException;
import com.oss.ServiceException;

public interface OSSCompletedCallback<Q, R> {
    void onSuccess(Q request, R result);

    void onFailure(Q request, ClientException clientException, ServiceException serviceException);
}
