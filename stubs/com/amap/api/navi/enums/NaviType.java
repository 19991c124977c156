/* Stand-in for the AMap navigation SDK's NaviType: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
