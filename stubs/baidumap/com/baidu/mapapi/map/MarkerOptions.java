// Stand-in for Baidu map's MarkerOptions (the stand-in map has no drag gestures).
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private Bundle extraInfo;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    /**
     * Ignores the flag, unlike Baidu's MarkerOptions, where true makes the marker draggable.
     */
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    @Override
    Marker toOverlay() {
        return new Marker(position, icon, extraInfo);
    }
}
