/*
 * start must come before write, getMinBufferSize or stop. It sizes the stream at the platform
 * minimum for the given rate and starts playback, write then queues bytes on that track, and stop
 * halts and releases it, so a fresh start is needed before any further write.
 */
package com.veltevik.ui.customer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays 16-bit mono PCM, as the recognizer records it, through the platform's AudioTrack.
 */
class SimpleAudioOutput {
    private AudioTrack track;
    private int minBufferSize;

    public void start(int sampleRate) {
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
        track.play();
    }

    public int getMinBufferSize() {
        return minBufferSize;
    }

    public void write(byte[] data, int offset, int size) {
        track.write(data, offset, size);
    }

    public void stop() {
        track.stop();
        track.release();
    }
}
