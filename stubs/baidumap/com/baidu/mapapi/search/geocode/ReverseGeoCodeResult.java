// Stand-in for Baidu map's ReverseGeoCodeResult: the point that was asked about.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng location;

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        error = ERRORNO.NO_ERROR;
    }

    public LatLng getLocation() {
        return location;
    }
}
