// Stand-in for iFlytek's SpeechRecognizer, without recognition: a dictation reports, on the main thread, the
// text given by the system property veltevik.speech (as iat JSON, or plain text when result_type is
// "plain"), or error 10118 (no speech) when it is unset.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();

    private SpeechRecognizer(InitListener listener) {
        handler.post(() -> listener.onInit(ErrorCode.SUCCESS));
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(RecognizerListener listener) {
        String text = System.getProperty("veltevik.speech");
        handler.post(() -> {
            listener.onBeginOfSpeech();
            listener.onVolumeChanged(0, new byte[0]);
            listener.onEndOfSpeech();
            if (text == null) {
                listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
            } else {
                listener.onResult(new RecognizerResult(result(text)), true);
            }
        });
        return ErrorCode.SUCCESS;
    }

    private String result(String text) {
        if ("plain".equals(params.get(SpeechConstant.RESULT_TYPE))) {
            return text;
        }
        try {
            JSONObject word = new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", text).put("sc", 0)));
            return new JSONObject().put("sn", 1).put("ls", true).put("ws", new JSONArray().put(word)).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }
}
