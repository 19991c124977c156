/* Stand-in for the AMap navigation SDK's AMapNaviViewListener: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onLockMap(boolean isLock);

    void onMapTypeChanged(int i);

    boolean onNaviBackClick();

    void onNaviCancel();

    void onNaviMapMode(int i);

    void onNaviSetting();

    void onNaviTurnClick();

    void onNaviViewLoaded();

    void onNaviViewShowMode(int i);

    void onNextRoadClick();

    void onScanViewButtonClick();
}
