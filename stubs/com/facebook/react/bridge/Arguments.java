/* Stand-in for react-android's Arguments: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
