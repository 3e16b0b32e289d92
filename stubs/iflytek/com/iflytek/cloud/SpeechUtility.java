// Stand-in for iFlytek's SpeechUtility: the stand-in recognizer needs no engine or app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
