/* Stand-in for the AMap navigation SDK's AMapNavi: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * One instance per process. Listeners hear of init, routes and guidance on the main looper; the
 * route runs straight through its points, and there is no traffic data.
 */
public class AMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final NaviSetting naviSetting = new NaviSetting();
    private AMapNaviPath naviPath;
    private int naviType;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) {
                listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public NaviSetting getNaviSetting() {
        return naviSetting;
    }

    /** There is no voice here. */
    public void setUseInnerVoice(boolean use) {
    }

    /** There is no emulated drive here. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** Packs the five route preferences into one strategy, one bit each. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>(from);
        points.addAll(wayPoints);
        points.addAll(to);
        naviPath = new AMapNaviPath(points);
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        notifyListeners(listener -> listener.onCalculateRouteSuccess(result));
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Starts guidance along the calculated route; without one it returns false. */
    public boolean startNavi(int naviType) {
        if (naviPath == null) {
            return false;
        }
        this.naviType = naviType;
        notifyListeners(listener -> {
            listener.onStartNavi(naviType);
            listener.onNaviInfoUpdate(new NaviInfo());
        });
        return true;
    }

    /** The NaviType of the guidance running, 0 when none runs. */
    public int getNaviType() {
        return naviType;
    }

    public void stopNavi() {
        naviType = 0;
    }

    public List<Object> getTrafficStatuses(int startPosition, int distance) {
        return Collections.emptyList();
    }

    private void notifyListeners(Consumer<AMapNaviListener> call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                call.accept(listener);
            }
        });
    }
}
