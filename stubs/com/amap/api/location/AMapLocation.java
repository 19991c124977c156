/* Stand-in for the AMap location SDK's AMapLocation: the SDK locates through a device and AMap's servers; this reads fixes from Android's LocationManager instead. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No fix arrived in time. */
    public static final int ERROR_CODE_NO_FIX = 13;
    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Area codes come from AMap's address server, which this stand-in has not. */
    public String getAdCode() {
        return "";
    }
}
