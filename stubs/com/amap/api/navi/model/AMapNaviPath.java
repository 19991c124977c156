/* Stand-in for the AMap navigation SDK's AMapNaviPath: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi.model;

import android.location.Location;

import java.util.List;

/** A route through the given points, its length in metres measured along them. */
public class AMapNaviPath {
    private final int allLength;

    public AMapNaviPath(List<NaviLatLng> points) {
        float metres = 0;
        float[] distance = new float[1];
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), distance);
            metres += distance[0];
        }
        allLength = Math.round(metres);
    }

    public int getAllLength() {
        return allLength;
    }
}
