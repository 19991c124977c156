/* Stand-in for react-android's ReadableArray: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
