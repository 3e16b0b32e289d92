/*
 * Implements XUpdate's download step with okhttp. download calls onStart right away, fetches url
 * asynchronously, and streams the body into path/fileName while reporting progress. It ends by
 * calling onSuccess with the file or onError with the exception.
 */
package com.veltevik.ui.user.apkupdate;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * XUpdate's HTTP service on okhttp: downloads the new version's file into path/fileName,
 * reporting progress as it goes.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * One client shared by every download of this service instance.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        // Called on the caller's thread before the request is queued; everything after it runs in
        // okhttp's callback.
        callback.onStart();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response on every path releases its connection.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError through
                        // the same catch as read and write errors.
                        throw new IOException("HTTP " + r.code() + " " + url);
                    }
                    // contentLength is -1 when the server sends no length, and progress is then
                    // never reported.
                    long total = r.body().contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    // Creates any missing folders; an existing file of the same name is
                    // overwritten by the stream below.
                    file.getParentFile().mkdirs();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // A fraction from 0 to 1: after 409,600 of 1,024,000 bytes it is
                                // 0.4.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // Runs only after both streams are closed, so the file is fully written.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
