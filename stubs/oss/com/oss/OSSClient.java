// Stand-in for the Aliyun OSS client (package com.oss): real HTTP against the endpoint, path style
// <endpoint>/<bucket>/<key> (PUT the file, HEAD to test, DELETE, GET ?acl); error statuses become
// ServiceException, no answer ClientException. Asynchronous calls run on worker threads.
package com.oss;

import android.content.Context;

import com.oss.callback.OSSCompletedCallback;
import com.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.oss.internal.OSSAsyncTask;
import com.oss.model.DeleteMultipleObjectRequest;
import com.oss.model.DeleteMultipleObjectResult;
import com.oss.model.DeleteObjectRequest;
import com.oss.model.DeleteObjectResult;
import com.oss.model.GetObjectACLRequest;
import com.oss.model.GetObjectACLResult;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class OSSClient implements OSS {
    private interface Work<R> {
        R run() throws ClientException, ServiceException;
    }

    private final HttpUrl endpoint;
    private final OkHttpClient http;
    private final ExecutorService executor;
    private final int maxErrorRetry;

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = HttpUrl.get(endpoint);
        http = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        executor = Executors.newFixedThreadPool(conf.maxConcurrentRequest, r -> {
            Thread t = new Thread(r, "oss-client");
            t.setDaemon(true);
            return t;
        });
        maxErrorRetry = conf.maxErrorRetry;
    }

    private HttpUrl.Builder url(String bucketName, String objectKey) {
        return endpoint.newBuilder().addPathSegment(bucketName).addPathSegments(objectKey);
    }

    private Response execute(Request request) throws ClientException {
        for (int attempt = 0; ; attempt++) {
            try {
                return http.newCall(request).execute();
            } catch (IOException e) {
                if (attempt >= maxErrorRetry || Thread.currentThread().isInterrupted()) {
                    throw new ClientException("No answer from " + request.url(), e);
                }
            }
        }
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private String send(Request request, boolean missingIsOk) throws ClientException, ServiceException {
        try (Response response = execute(request)) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful() && !(missingIsOk && response.code() == 404)) {
                String code = tag(body, "Code");
                String requestId = response.header("x-oss-request-id");
                throw new ServiceException(response.code(), code.isEmpty() ? String.valueOf(response.code()) : code,
                        requestId == null ? tag(body, "RequestId") : requestId, request.url().host(), body);
            }
            return body;
        } catch (IOException e) {
            throw new ClientException("Reading the answer from " + request.url() + " failed", e);
        }
    }

    private <Q, R> OSSAsyncTask async(Q request, OSSCompletedCallback<Q, R> callback, Work<R> work) {
        return new OSSAsyncTask(executor.submit(() -> {
            try {
                callback.onSuccess(request, work.run());
            } catch (ClientException e) {
                callback.onFailure(request, e, null);
            } catch (ServiceException e) {
                callback.onFailure(request, null, e);
            }
        }));
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(request.getUploadFilePath());
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get(type == null ? "application/octet-stream" : type);
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sent += read;
                        sink.flush();
                        if (request.getProgressCallback() != null) {
                            request.getProgressCallback().onProgress(request, sent, file.length());
                        }
                    }
                }
            }
        };
        send(new Request.Builder().url(url(request.getBucketName(), request.getObjectKey()).build()).put(body).build(), false);
        return new PutObjectResult();
    }

    @Override
    public OSSAsyncTask asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return async(request, callback, () -> putObject(request));
    }

    @Override
    public boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException {
        try (Response response = execute(new Request.Builder().url(url(bucketName, objectKey).build()).head().build())) {
            if (response.code() == 404) {
                return false;
            }
            if (!response.isSuccessful()) {
                throw new ServiceException(response.code(), String.valueOf(response.code()), "", endpoint.host(), "");
            }
            return true;
        }
    }

    private void delete(String bucketName, String objectKey) throws ClientException, ServiceException {
        send(new Request.Builder().url(url(bucketName, objectKey).build()).delete().build(), true);
    }

    @Override
    public OSSAsyncTask asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        return async(request, callback, () -> {
            delete(request.bucketName, request.objectKey);
            return new DeleteObjectResult();
        });
    }

    @Override
    public OSSAsyncTask asyncDeleteMultipleObject(DeleteMultipleObjectRequest request,
                                                  OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> callback) {
        return async(request, callback, () -> {
            for (String key : request.objectKeys) {
                delete(request.bucketName, key);
            }
            return new DeleteMultipleObjectResult();
        });
    }

    @Override
    public OSSAsyncTask asyncGetObjectACL(GetObjectACLRequest request, OSSCompletedCallback<GetObjectACLRequest, GetObjectACLResult> callback) {
        return async(request, callback, () -> {
            Request get = new Request.Builder().url(url(request.bucketName, request.objectKey).addQueryParameter("acl", null).build()).build();
            String xml = send(get, false);
            if (!xml.contains("<AccessControlPolicy>")) {
                throw new ClientException("No access control policy in the answer from " + get.url(), null);
            }
            return new GetObjectACLResult(tag(xml, "Grant"), tag(xml, "DisplayName"), tag(xml, "ID"));
        });
    }
}
