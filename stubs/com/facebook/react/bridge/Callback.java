/* Stand-in for react-android's Callback: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
