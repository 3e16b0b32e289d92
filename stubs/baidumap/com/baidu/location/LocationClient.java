// Stand-in for Baidu location's LocationClient: once started, reports on the main thread the position set by
// the system properties veltevik.lat / veltevik.lng (default a point in Shanghai), with veltevik.province /
// veltevik.city when the option asks for the address; again every scan span (1000 ms or more) until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("veltevik.lat", "31.2304")),
                Double.parseDouble(System.getProperty("veltevik.lng", "121.4737")),
                option.needAddress ? System.getProperty("veltevik.province", "上海市") : null,
                option.needAddress ? System.getProperty("veltevik.city", "上海市") : null);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(report, option.scanSpan);
        }
    }
}
