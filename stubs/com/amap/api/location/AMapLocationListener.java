/* Stand-in for the AMap location SDK's AMapLocationListener: the SDK locates through a device and AMap's servers; this reads fixes from Android's LocationManager instead. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
