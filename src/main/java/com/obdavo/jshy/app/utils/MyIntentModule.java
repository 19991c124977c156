/*
 * Lets JavaScript open AMapPage, passing the start and end strings through unchanged as intent
 * extras; AMapPage does the parsing, not this module.
 */
package com.obdavo.jshy.app.utils;

import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.obdavo.jshy.app.utils.amap.AMapPage;

/**
 * Native module through which JavaScript opens the navigation page.
 */
public class MyIntentModule extends ReactContextBaseJavaModule {
    public MyIntentModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MyIntentModule";
    }

    /**
     * start and end are "latitude,longitude" strings, as AMapPage parses them.
     */
    @ReactMethod
    public void startNavigation(String start, String end) {
        Intent intent = new Intent(getReactApplicationContext(), AMapPage.class);
        intent.putExtra("start", start);
        intent.putExtra("end", end);
        // Starting an activity from the application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getReactApplicationContext().startActivity(intent);
    }
}
