/* Stand-in for the AMap map SDK's CameraUpdateFactory: the SDK is a native map renderer that cannot run on this JVM; this keeps what the code sets and draws no map. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
