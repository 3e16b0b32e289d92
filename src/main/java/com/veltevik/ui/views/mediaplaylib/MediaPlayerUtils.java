/*
 * Manages the lifecycle of a single MediaPlayer. start releases any existing player, builds a new
 * one for netPath, connects its callbacks to the two listeners and prepares it asynchronously. The
 * prepared callback then calls resume to begin playback. The playing flag is changed only by
 * resume, pause and stop. It gates the progress reports, which a main-thread handler posts every
 * PROGRESS_MS. Completion, errors and data source failures all end in stop, which releases the
 * player and reports stop, then reset. Set netPath and the listeners before calling start.
 */
package com.veltevik.ui.views.mediaplaylib;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio path on a MediaPlayer. start() always plays the path from the beginning on a new
 * player; stop() releases the player, so getMediaPlayer() is null until the next start().
 */
public class MediaPlayerUtils {

    private static final int PROGRESS_MS = 500;

    /**
     * Uses the main looper, so the progress runnable and its listener calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private MediaPlayFunctionListener functionListener;
    private MediaPlayInfoListener infoListener;
    private String netPath;
    private boolean looping;
    private boolean playing;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // The loop also ends by itself once playing is false or the player is gone.
            if (mediaPlayer != null && playing) {
                if (infoListener != null) {
                    infoListener.onSeekBarProgress(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_MS);
            }
        }
    };

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    /**
     * Applies to the current player and is remembered for the players start creates later.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        // Releases the previous player first, so the listeners get stop and reset before the new
        // player prepares.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (functionListener != null) {
                    functionListener.prepared();
                }
                resume();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (infoListener != null) {
                    infoListener.onCompletion(mp);
                }
                // Completion is reported before the release, so the listener still receives the
                // player. Afterwards getMediaPlayer returns null.
                stop();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (infoListener != null) {
                    infoListener.onError(mp, what, extra);
                }
                stop();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (infoListener != null) {
                    infoListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (infoListener != null) {
                    infoListener.onSeekComplete(mp);
                }
            }
        });
        try {
            mediaPlayer.setDataSource(netPath);
            // Preparation continues in the background, and playback starts from onPrepared. A
            // failure from setDataSource, such as a null or unusable path, is caught and releases
            // the player.
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            stop();
        }
    }

    public void resume() {
        // Guarded so a repeated resume neither posts a second progress loop nor reports start
        // twice.
        if (mediaPlayer != null && !playing) {
            mediaPlayer.start();
            playing = true;
            handler.post(progress);
            if (functionListener != null) {
                functionListener.start();
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && playing) {
            mediaPlayer.pause();
            playing = false;
            handler.removeCallbacks(progress);
            if (functionListener != null) {
                functionListener.pause();
            }
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            playing = false;
            handler.removeCallbacks(progress);
            // A released player cannot be reused, so the field is cleared. Calling stop again then
            // does nothing and reports nothing.
            mediaPlayer.release();
            mediaPlayer = null;
            if (functionListener != null) {
                functionListener.stop();
                // reset always follows stop when a player is released.
                functionListener.reset();
            }
        }
    }
}
