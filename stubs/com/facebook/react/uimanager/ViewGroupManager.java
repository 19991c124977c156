/* Stand-in for react-android's ViewGroupManager: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
    public void removeAllViews(T parent) {
        parent.removeAllViews();
    }
}
