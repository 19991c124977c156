/* Stand-in for the AMap navigation SDK's AMapNaviViewOptions: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi;

public class AMapNaviViewOptions {
    private boolean layoutVisible = true;
    private boolean settingMenuEnabled;

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public void setSettingMenuEnabled(Boolean enabled) {
        settingMenuEnabled = enabled;
    }
}
