// Stand-in for iFlytek's Setting (the stand-in writes no engine log).
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {
    }
}
