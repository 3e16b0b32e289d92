/*
 * Runs one dictation between start and stop or cancel, with release at the end of use. Pieces of
 * text collect in text. A last piece or an error sets ended, and whichever of that and stop comes
 * second hands the text to the listener. listening is also the recording loop's condition.
 */
package com.veltevik.recog;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.veltevik.recog.listener.MessageStatusRecogListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Dictation for a screen, ended by stop() (the params' "vad" is "touch"): the speech service turns the
 * voice into text while, with "accept-audio-data", the platform's AudioRecord writes the voice to the
 * params' "outfile" as 16-bit mono PCM at 8000 Hz, reporting its volume with "accept-audio-volume".
 */
public class MyRecognizer {
    private static final int RATE = 8000;
    private final SpeechRecognizer recognizer;
    private final MessageStatusRecogListener listener;
    private final StringBuilder text = new StringBuilder();
    private Thread recording;
    private volatile boolean listening;
    private boolean ended;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        this.listener = listener;
        recognizer = SpeechRecognizer.createRecognizer(context, code -> { });
        // Plain result type makes getResultString return text that can be appended as is.
        recognizer.setParameter(SpeechConstant.RESULT_TYPE, "plain");
    }

    public void start(Map<String, Object> params) {
        text.setLength(0);
        ended = false;
        // Set before any callback can arrive, so an early end() waits for stop instead of
        // delivering.
        listening = true;
        listener.onAsrBegin();
        if (Boolean.TRUE.equals(params.get("accept-audio-data")) && params.get("outfile") != null) {
            record(String.valueOf(params.get("outfile")), Boolean.TRUE.equals(params.get("accept-audio-volume")));
        }
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                text.append(results.getResultString());
                if (isLast) end();
            }

            @Override
            public void onError(SpeechError error) {
                // An error also ends the dictation, with whatever text came before it, possibly
                // empty.
                end();
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
    }

    /** Ends the dictation and hands on the text heard. */
    public void stop() {
        // finish returns false once the dictation is already stopped or cancelled, so a second
        // stop does nothing.
        if (!finish()) return;
        // If the service has already given its last piece, stop delivers now. Otherwise
        // stopListening leads to a last result or an error, whose end() delivers because listening
        // is by then false.
        if (ended) listener.onAsrEnd(text.toString());
        else recognizer.stopListening();
    }

    /** The speech service has said its last: the text goes on now, or at stop() when that is still to come. */
    private void end() {
        ended = true;
        if (!listening) listener.onAsrEnd(text.toString());
    }

    public void cancel() {
        recognizer.cancel();
        if (finish()) listener.onAsrCancel();
    }

    public void release() {
        recognizer.cancel();
        finish();
        recognizer.destroy();
    }

    private boolean finish() {
        boolean was = listening;
        listening = false;
        if (recording != null) {
            try {
                // Waits until the loop sees listening false, so the file is closed and the
                // microphone released before returning; this can block for one buffer read.
                recording.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recording = null;
        }
        return was;
    }

    private void record(String outfile, boolean volume) {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        // If the microphone cannot be opened, dictation goes on with no file and no volume
        // reports.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return;
        }
        recording = new Thread(() -> {
            byte[] buffer = new byte[size];
            try (FileOutputStream out = new FileOutputStream(outfile)) {
                record.startRecording();
                while (listening) {
                    int n = record.read(buffer, 0, size);
                    if (n <= 0) continue;
                    // Raw samples with no header, so the file is bare PCM.
                    out.write(buffer, 0, n);
                    // Percent of full scale, worked out on the recording thread: a peak of 16384
                    // gives 16384*100/32768 = 50.
                    if (volume) listener.onAsrVolume(peak(buffer, n) * 100 / 32768);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                record.stop();
                record.release();
            }
        });
        recording.start();
    }

    private static int peak(byte[] pcm, int n) {
        int max = 0;
        // Little-endian pairs: the low byte is masked and the high byte keeps its sign, so bytes
        // 0x00,0x80 give -32768, whose absolute value 32768 maps to 100 percent. An odd last byte
        // is skipped.
        for (int i = 0; i + 1 < n; i += 2) {
            max = Math.max(max, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        return max;
    }
}
