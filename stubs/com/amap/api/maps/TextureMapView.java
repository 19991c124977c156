/* Stand-in for the AMap map SDK's TextureMapView: the SDK is a native map renderer that cannot run on this JVM; this keeps what the code sets and draws no map. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final AMap map;

    public TextureMapView(Context context, AMapOptions options) {
        super(context);
        map = new AMap(options);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    /** Every touch on the view reaches the map's touch listener, as on the real map. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (map.touchListener != null) {
            map.touchListener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** Releases the map: its markers and listeners go. */
    public void onDestroy() {
        map.clear();
        map.touchListener = null;
        map.setOnMarkerClickListener(null);
    }
}
