/* Stand-in for react-android's JavaScriptModule: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

/** A module on the JavaScript side; ReactContext.getJSModule hands out a proxy for it. */
public interface JavaScriptModule {
}
