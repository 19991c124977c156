/* Stand-in for the AMap map SDK's AMapException: the SDK is a native map renderer that cannot run on this JVM; this keeps what the code sets and draws no map. */
package com.amap.api.maps;

public class AMapException extends Exception {
}
