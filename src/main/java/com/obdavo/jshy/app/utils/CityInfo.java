package com.obdavo.jshy.app.utils;

/**
 * 当前城市信息, filled by Gson from the JSON that JavaScript passes to
 * AMapRNToolsManager.setCityInfo, e.g. {"lat": 36.06, "lng": 103.83}.
 */
public class CityInfo {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
