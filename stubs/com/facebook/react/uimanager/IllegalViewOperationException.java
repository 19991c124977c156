/* Stand-in for react-android's IllegalViewOperationException: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
}
