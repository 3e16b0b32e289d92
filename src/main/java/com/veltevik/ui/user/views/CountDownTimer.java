package com.veltevik.ui.user.views;

/**
 * Counts down on the main thread: onTick every interval with the milliseconds left, then onFinish.
 * The platform's timer does the counting.
 */
public abstract class CountDownTimer extends android.os.CountDownTimer {

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
