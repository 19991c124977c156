/* Stand-in for react-android's ReactApplicationContext: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
