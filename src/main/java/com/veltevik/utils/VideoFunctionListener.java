/*
 * Callbacks for each player state: normal, preparing, playing, paused, error and completed.
 */
package com.veltevik.utils;

/**
 * The player's state changes.
 */
public interface VideoFunctionListener {
    void stateNormal();

    void statePreparing();

    void statePlaying();

    void statePause();

    void stateError();

    void stateAutoComplete();
}
