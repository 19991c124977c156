/* Stand-in for react-android's DeviceEventManagerModule: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
