// Stand-in for the OSS client's OSSProgressCallback: bytes sent so far of an upload.
package com.oss.callback;

public interface OSSProgressCallback<Q> {
    void onProgress(Q request, long currentSize, long totalSize);
}
