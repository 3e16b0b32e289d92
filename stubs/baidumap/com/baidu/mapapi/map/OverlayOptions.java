// Stand-in for Baidu map's OverlayOptions: what BaiduMap.addOverlays turns into overlays.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker toOverlay();
}
