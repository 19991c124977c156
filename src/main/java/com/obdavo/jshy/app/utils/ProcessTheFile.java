package com.obdavo.jshy.app.utils;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;

/**
 * Native module through which JavaScript clears the app's data.
 */
public class ProcessTheFile extends BaseJavaModule {
    @Override
    public String getName() {
        return "ProcessTheFile";
    }

    /**
     * Answers true when the clearing process started, false when it could not be started.
     */
    @ReactMethod
    public void clearAppUserData(String packageName, Callback callback) {
        callback.invoke(Utils.clearAppUserData(packageName) != null);
    }
}
