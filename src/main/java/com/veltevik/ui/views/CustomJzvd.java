/*
 * Wraps JiaoZi's JzvdStd in a nested class that keeps the player's own behaviour and passes events
 * on. Each state hook calls the parent first and then tells the VideoFunctionListener. Each click
 * the player handles goes to the VideoListener along with the current data source. Both listeners
 * are optional and are set after construction.
 */
package com.veltevik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.veltevik.utils.VideoFunctionListener;
import com.veltevik.utils.VideoListener;

import cn.jzvd.JzvdStd;

/**
 * Holder of the app's video player view.
 */
public class CustomJzvd {

    /**
     * JiaoZi's standard player that reports its state changes to a VideoFunctionListener and its
     * clicks to a VideoListener; thumbImageView is the poster shown before playback.
     */
    public static class MyJzvdStd extends JzvdStd {

        /**
         * An alias of the parent's posterImageView, assigned in init, so callers can load the
         * poster through this name.
         */
        public ImageView thumbImageView;
        private VideoListener videoListener;
        private VideoFunctionListener videoFunctionListener;

        public MyJzvdStd(Context context) {
            super(context);
        }

        public MyJzvdStd(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void init(Context context) {
            super.init(context);
            thumbImageView = posterImageView;
        }

        public void setVideoListener(VideoListener videoListener) {
            this.videoListener = videoListener;
        }

        public void setVideoFunctionListener(VideoFunctionListener videoFunctionListener) {
            this.videoFunctionListener = videoFunctionListener;
        }

        @Override
        public void onClick(View v) {
            // The parent handles the click first, so the listener is told after the player's own
            // handling.
            super.onClick(v);
            if (videoListener != null) {
                // jzDataSource is the source the player holds at the moment of the click.
                videoListener.onVideoClick(v, jzDataSource);
            }
        }

        @Override
        public void onStateNormal() {
            // Every state hook follows this order: the parent updates its UI first, then the
            // listener, if set, is told; a null listener just skips the report.
            super.onStateNormal();
            if (videoFunctionListener != null) {
                videoFunctionListener.stateNormal();
            }
        }

        @Override
        public void onStatePreparing() {
            super.onStatePreparing();
            if (videoFunctionListener != null) {
                videoFunctionListener.statePreparing();
            }
        }

        @Override
        public void onStatePlaying() {
            super.onStatePlaying();
            if (videoFunctionListener != null) {
                videoFunctionListener.statePlaying();
            }
        }

        @Override
        public void onStatePause() {
            super.onStatePause();
            if (videoFunctionListener != null) {
                videoFunctionListener.statePause();
            }
        }

        @Override
        public void onStateError() {
            super.onStateError();
            if (videoFunctionListener != null) {
                videoFunctionListener.stateError();
            }
        }

        @Override
        public void onStateAutoComplete() {
            // Reported as its own state, separate from pause and error, when playback completes by
            // itself.
            super.onStateAutoComplete();
            if (videoFunctionListener != null) {
                videoFunctionListener.stateAutoComplete();
            }
        }
    }
}
