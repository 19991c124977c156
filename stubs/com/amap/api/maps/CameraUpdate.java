/* Stand-in for the AMap map SDK's CameraUpdate: the SDK is a native map renderer that cannot run on this JVM; this keeps what the code sets and draws no map. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
