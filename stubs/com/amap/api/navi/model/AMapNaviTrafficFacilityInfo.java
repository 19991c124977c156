/* Stand-in for the AMap navigation SDK's AMapNaviTrafficFacilityInfo: the SDK is a native routing and guidance engine backed by AMap's servers and cannot run on this JVM. */
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
