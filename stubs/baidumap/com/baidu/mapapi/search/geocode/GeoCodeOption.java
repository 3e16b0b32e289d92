// Stand-in for Baidu map's GeoCodeOption (the stand-in GeoCoder has no address search).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
