/* Stand-in for the AMap navigation SDK's NaviSetting: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi;

public class NaviSetting {
    private boolean screenAlwaysBright = true;

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }
}
