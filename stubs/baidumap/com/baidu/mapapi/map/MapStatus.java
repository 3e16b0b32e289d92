// Stand-in for Baidu map's MapStatus: the camera's centre and zoom; what a Builder leaves unset stays as it is
// (the stand-in map is flat, so overlook has nothing to tilt).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    final LatLng target;
    final Float zoom;

    MapStatus(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private Float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
