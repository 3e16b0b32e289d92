package com.veltevik.frame.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.veltevik.AppDroid;
import com.veltevik.bean.user.UserInfo;
import com.veltevik.frame.model.InfoResult;
import com.veltevik.frame.parser.JsonParser;
import com.veltevik.utils.Constants;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One POST to the server. The reply is read by the parser; the InfoResult goes to the target on
 * the main thread as a Message (what = the request id, obj = the result). The signed-in user's
 * token travels in the X-Token header; header=true adds the user-agent header as well.
 */
public class OkHttpAsyncRequest implements Callback {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final int what;
    private final String url;
    private final JsonParser parser;
    private final Handler.Callback target;
    private final int noNetState;

    public OkHttpAsyncRequest(int what, String url, JsonParser parser, Handler.Callback target) {
        this(what, url, parser, target, -5);
    }

    public OkHttpAsyncRequest(int what, String url, JsonParser parser, Handler.Callback target, int noNetState) {
        this.what = what;
        this.url = url;
        this.parser = parser;
        this.target = target;
        this.noNetState = noNetState;
    }

    /**
     * Posts the params in order, a form by default or multipart/form-data with File values as
     * file parts; a value that is neither text, number nor File goes as its JSON text.
     */
    public void send(List<Map.Entry<String, Object>> params, boolean multipart, boolean header) {
        FormBody.Builder form = new FormBody.Builder();
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params) {
            Object value = param.getValue();
            if (value == null) {
                continue;
            }
            String text = value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                    ? value.toString() : JSON.toJSONString(value);
            if (!multipart) {
                form.add(param.getKey(), text);
            } else if (value instanceof File) {
                parts.addFormDataPart(param.getKey(), ((File) value).getName(), RequestBody.create(FILE, (File) value));
            } else {
                parts.addFormDataPart(param.getKey(), text);
            }
        }
        send(multipart ? parts.build() : form.build(), header);
    }

    public void send(RequestBody body, boolean header) {
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (header) {
            request.header(Constants.USER_AGENT_KEY, Constants.USER_AGENT_VALUE);
        }
        UserInfo user = AppDroid.getInstance().getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getToken())) {
            request.header(Constants.TOKEN, user.getToken());
        }
        CLIENT.newCall(request.build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(failure(noNetState, "网络异常，请检查网络连接"));
    }

    @Override
    public void onResponse(Call call, Response response) {
        InfoResult result;
        try (Response r = response) {
            result = r.isSuccessful() ? parser.doParse(r.body().string()) : failure(-1, "服务器异常(" + r.code() + ")");
        } catch (Exception e) {
            result = failure(-1, "未知异常");
        }
        deliver(result);
    }

    private static InfoResult failure(int state, String desc) {
        InfoResult result = new InfoResult();
        result.setState(state);
        result.setDesc(desc);
        return result;
    }

    private void deliver(InfoResult result) {
        new Handler(Looper.getMainLooper(), target).obtainMessage(what, result).sendToTarget();
    }
}
