package com.veltevik.ui.views.mediaplaylib;

import android.media.MediaPlayer;

/**
 * Playback progress (the position in ms, reported at intervals while playing) and the player's own
 * events.
 */
public interface MediaPlayInfoListener {

    void onSeekBarProgress(int progress);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onCompletion(MediaPlayer mp);

    void onError(MediaPlayer mp, int what, int extra);

    void onSeekComplete(MediaPlayer mp);
}
