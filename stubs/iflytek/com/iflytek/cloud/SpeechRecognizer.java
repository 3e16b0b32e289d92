// Stand-in for iFlytek's SpeechRecognizer, without recognition: a dictation reports, on the main thread, the
// text given by the system property veltevik.speech (as iat JSON, or plain text when result_type is
// "plain"), or error 10118 (no speech) when it is unset. With asr_audio_path set, what was "heard" is kept there
// as a WAV file: one second of silence, as there is no microphone.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
                keepAudio(params.get(SpeechConstant.ASR_AUDIO_PATH));
                listener.onResult(new RecognizerResult(result(text)), true);
            }
        });
        return ErrorCode.SUCCESS;
    }

    /** 16 kHz, 16-bit mono PCM in a RIFF/WAVE file. */
    private static void keepAudio(String path) {
        if (path == null) {
            return;
        }
        int rate = 16000, data = rate * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(b.array());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** The text is already on its way: it arrives as the final result. */
    public void stopListening() {
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        cancel();
    }
}
