package com.obdavo.jshy.app.utils.amap;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.TextureMapView;

public class LinesMapView extends TextureMapView {
    /**
     * The location client feeding this view; its manager destroys it when the view is dropped.
     */
    AMapLocationClient locationClient;

    /**
     * Starts the map here, without saved state, so getMap works immediately.
     */
    public LinesMapView(Context context, AMapOptions aMapOptions) {
        super(context, aMapOptions);
        super.onCreate(null);
    }
}
