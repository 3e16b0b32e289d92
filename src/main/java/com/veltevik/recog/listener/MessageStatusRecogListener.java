package com.veltevik.recog.listener;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Hands what a recognizer reports to a screen's Handler as status messages: what is the status, obj
 * "[asr.begin]", "[asr.volume]" + percent, "[asr.cancel]" or "[asr.finish]"; the end of a dictation
 * carries the text heard, with arg2 1 when there is some.
 */
public class MessageStatusRecogListener {
    public static final int STATUS_START = 2;
    public static final int STATUS_CANCEL = 3;
    public static final int STATUS_FINISH = 4;
    public static final int STATUS_VOLUME = 5;
    public static final int STATUS_END = 6;

    private final Handler handler;
    private long began;
    private int voiceLong;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    public void onAsrBegin() {
        began = SystemClock.elapsedRealtime();
        send(STATUS_START, "[asr.begin]", 0);
    }

    public void onAsrVolume(int percent) {
        send(STATUS_VOLUME, "[asr.volume]" + percent, 0);
    }

    public void onAsrCancel() {
        send(STATUS_CANCEL, "[asr.cancel]", 0);
    }

    public void onAsrEnd(String text) {
        // Whole seconds, a started second counting as one.
        voiceLong = (int) ((SystemClock.elapsedRealtime() - began + 999) / 1000);
        send(STATUS_FINISH, "[asr.finish]", 0);
        send(STATUS_END, text, text.isEmpty() ? 0 : 1);
    }

    /** How long the last dictation lasted, in seconds. */
    public int getVoiceLong() {
        return voiceLong;
    }

    private void send(int what, Object obj, int arg2) {
        handler.sendMessage(handler.obtainMessage(what, 0, arg2, obj));
    }
}
