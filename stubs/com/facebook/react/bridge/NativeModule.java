/* Stand-in for react-android's NativeModule: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
