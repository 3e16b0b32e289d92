package com.veltevik.ui.views.mediaplaylib;

/**
 * Playback state changes: prepared, then start; pause; stop when playback ends or is stopped;
 * reset when the player is released.
 */
public interface MediaPlayFunctionListener {

    void prepared();

    void start();

    void pause();

    void stop();

    void reset();
}
