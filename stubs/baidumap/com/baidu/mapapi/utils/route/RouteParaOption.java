// Stand-in for Baidu map's RouteParaOption: the two ends of a route.
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    public enum EBusStrategyType { bus_recommend_way }

    LatLng start;
    LatLng end;
    String startName;
    String endName;

    public RouteParaOption startPoint(LatLng start) {
        this.start = start;
        return this;
    }

    public RouteParaOption endPoint(LatLng end) {
        this.end = end;
        return this;
    }

    public RouteParaOption startName(String startName) {
        this.startName = startName;
        return this;
    }

    public RouteParaOption endName(String endName) {
        this.endName = endName;
        return this;
    }

    /**
     * Ignored here; the real option keeps the bus strategy for the route.
     */
    public RouteParaOption busStrategyType(EBusStrategyType type) {
        return this;
    }
}
