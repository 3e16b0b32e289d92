// Stand-in for Baidu map's MapView: draws its BaiduMap's markers and the user's position on a plain background,
// projected (web Mercator) around the camera, with the info window above its point; a tap on a marker goes to
// the marker listener, elsewhere to the map listener. No tiles, logo or controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
        setBackgroundColor(0xFFF5F3F0);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setLogoPosition(LogoPosition position) {
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * Does nothing here, whereas the real MapView must be called from the activity's onResume to
     * resume its map drawing.
     */
    public void onResume() {
    }

    /**
     * Empty too, whereas the real MapView pauses its map drawing when called from the activity's
     * onPause.
     */
    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    private double size() {
        return 256 * Math.pow(2, map.zoom) * dp;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float screenX(LatLng p) {
        return (float) ((p.longitude - map.target.longitude) / 360 * size() + getWidth() / 2f);
    }

    private float screenY(LatLng p) {
        return (float) ((mercatorY(p.latitude) - mercatorY(map.target.latitude)) * size() + getHeight() / 2f);
    }

    private Drawable icon(BitmapDescriptor descriptor, float x, float y, boolean centred) {
        Drawable d = ContextCompat.getDrawable(getContext(), descriptor.resourceId).mutate();
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (24 * dp);
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (24 * dp);
        int top = (int) (centred ? y - h / 2f : y - h);
        d.setBounds((int) (x - w / 2f), top, (int) (x + w / 2f), top + h);
        return d;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers) {
            float x = screenX(marker.position);
            float y = screenY(marker.position);
            if (marker.icon != null) {
                icon(marker.icon, x, y, false).draw(canvas);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(x, y - 6 * dp, 6 * dp, paint);
            }
        }
        if (map.myLocationEnabled && map.myLocationData != null) {
            LatLng me = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
            if (map.myLocationConfiguration != null && map.myLocationConfiguration.customMarker != null) {
                icon(map.myLocationConfiguration.customMarker, screenX(me), screenY(me), true).draw(canvas);
            } else {
                paint.setColor(0xFF2196F3);
                canvas.drawCircle(screenX(me), screenY(me), 6 * dp, paint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null) {
            View v = window.view;
            int x = (int) screenX(window.position) - v.getMeasuredWidth() / 2;
            int y = (int) screenY(window.position) - v.getMeasuredHeight() - window.yOffset;
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            float x = screenX(marker.position);
            float y = screenY(marker.position);
            boolean hit = marker.icon != null ? icon(marker.icon, x, y, false).getBounds().contains((int) event.getX(), (int) event.getY())
                    : Math.hypot(event.getX() - x, event.getY() - y + 6 * dp) <= 12 * dp;
            if (hit && map.markerClickListener != null && map.markerClickListener.onMarkerClick(marker)) {
                return true;
            }
        }
        if (map.mapClickListener != null) {
            double mercator = mercatorY(map.target.latitude) + (event.getY() - getHeight() / 2f) / size();
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercator))));
            double longitude = map.target.longitude + (event.getX() - getWidth() / 2f) / size() * 360;
            map.mapClickListener.onMapClick(new LatLng(latitude, longitude));
        }
        return true;
    }
}
