/* Stand-in for react-android's WritableMap: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);
}
