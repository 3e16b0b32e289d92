package com.veltevik.frame.logic;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.veltevik.frame.net.OkHttpAsyncRequest;
import com.veltevik.utils.MD5Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the old *Logic classes. The subscriber (a BaseActivity or BaseFragment) gets each reply
 * through handleMessage: msg.what is the request id, msg.obj the InfoResult.
 */
public class BaseOkHttpLogic implements Handler.Callback {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");

    private final Handler.Callback subscriber;

    public BaseOkHttpLogic(Object subscriber) {
        this.subscriber = (Handler.Callback) subscriber;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return subscriber.handleMessage(msg);
    }

    /**
     * The map as an x-www-form-urlencoded body in the given charset (UTF-8 when null); null values
     * are left out.
     */
    protected String toBody(Map<String, String> map, String charset) {
        StringBuilder body = new StringBuilder();
        String cs = charset == null ? "UTF-8" : charset;
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), cs))
                            .append('=').append(URLEncoder.encode(entry.getValue(), cs));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return body.toString();
    }

    /**
     * MD5 (hex) of the non-empty fields other than sign, sorted by name as "k=v&", followed by
     * "key=" and the key.
     */
    protected String getSignContent(Map<String, String> map) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (!"sign".equals(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                content.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return MD5Utils.getInstance().toMD5(content.append("key=").append(MD5Utils.MD5_KEY).toString());
    }

    protected void sendRequestForPost(OkHttpAsyncRequest request, String url, String body, boolean header) {
        request.send(RequestBody.create(FORM, body), header);
    }

    /**
     * multipart/form-data: the map as text parts, each file as a part named fileKey ("files" when
     * null).
     */
    protected void sendRequestForPostWithFile(OkHttpAsyncRequest request, String url, Map<String, String> map,
                                              String fileKey, List<File> files, boolean header) {
        List<Map.Entry<String, Object>> params = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            params.add(new AbstractMap.SimpleEntry<>(entry.getKey(), entry.getValue()));
        }
        if (files != null) {
            for (File file : files) {
                params.add(new AbstractMap.SimpleEntry<>(fileKey == null ? "files" : fileKey, file));
            }
        }
        request.send(params, true, header);
    }
}
