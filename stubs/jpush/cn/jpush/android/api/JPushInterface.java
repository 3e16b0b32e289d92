// Stand-in for JPush: there is no push service, so the device has no registration id ("") and nothing to stop.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void stopPush(Context context) {
    }
}
