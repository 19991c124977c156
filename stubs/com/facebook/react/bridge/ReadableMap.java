/* Stand-in for react-android's ReadableMap: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    double getDouble(String name);

    ReadableArray getArray(String name);

    ReadableMap getMap(String name);
}
