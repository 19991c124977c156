/* Stand-in for the AMap location SDK's AMapLocationClient: the SDK locates through a device and AMap's servers; this reads fixes from Android's LocationManager instead. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Listens to the GPS provider. In once-mode the first fix is handed on and the client stops, or
 * after ONCE_TIMEOUT with no fix an AMapLocation with a non-zero error code is. Otherwise, at each
 * interval, the latest fix since the last one is handed on, or that error when none came.
 */
public class AMapLocationClient implements LocationListener {
    static final long ONCE_TIMEOUT = 30 * 1000;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Location latest;

    public AMapLocationClient(Context context) throws Exception {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
        handler.postDelayed(tick, option.isOnceLocation() ? ONCE_TIMEOUT : option.getInterval());
    }

    public void stopLocation() {
        locationManager.removeUpdates(this);
        handler.removeCallbacks(tick);
        latest = null;
    }

    public void onDestroy() {
        stopLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        latest = location;
        if (option.isOnceLocation()) {
            onTick();
        }
    }

    private void onTick() {
        AMapLocation location = latest == null
                ? new AMapLocation(LocationManager.GPS_PROVIDER, AMapLocation.ERROR_CODE_NO_FIX)
                : new AMapLocation(latest);
        if (option.isOnceLocation()) {
            stopLocation();
        } else {
            latest = null;
            handler.postDelayed(tick, option.getInterval());
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
