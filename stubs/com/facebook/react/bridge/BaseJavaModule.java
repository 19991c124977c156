/* Stand-in for react-android's BaseJavaModule: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

public abstract class BaseJavaModule implements NativeModule {
    public void onCatalystInstanceDestroy() {
    }
}
