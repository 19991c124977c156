/* Stand-in for the AMap location SDK's AMapLocationClientOption: the SDK locates through a device and AMap's servers; this reads fixes from Android's LocationManager instead. */
package com.amap.api.location;

/**
 * Only once-mode and the interval act here; the client reads the GPS provider alone, so the
 * mode, address, Wi-Fi, mock and GPS-first settings take no effect.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private long interval = 2000;

    public static void setOpenAlwaysScanWifi(boolean open) {
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean scan) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean first) {
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
