/* Stand-in for the AMap navigation SDK's INaviInfoCallback: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi;

import android.view.View;

public interface INaviInfoCallback {
    View getCustomMiddleView();

    View getCustomNaviBottomView();

    View getCustomNaviView();

    void onArriveDestination(boolean b);

    void onBroadcastModeChanged(int i);

    void onDayAndNightModeChanged(int i);

    void onExitPage(int i);

    void onNaviDirectionChanged(int i);

    void onReCalculateRoute(int i);

    void onScaleAutoChanged(boolean b);

    void onStopSpeaking();

    void onStrategyChanged(int i);
}
