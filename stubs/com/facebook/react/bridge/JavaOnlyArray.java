/* Stand-in for react-android's JavaOnlyArray: React Native's bridge is native code that cannot load on this JVM. */
package com.facebook.react.bridge;

import java.util.Arrays;
import java.util.List;

/** An array held in Java, as JavaScript arrays arrive; of(value, ...) builds one. */
public class JavaOnlyArray implements ReadableArray {
    private final List<Object> values;

    private JavaOnlyArray(List<Object> values) {
        this.values = values;
    }

    public static JavaOnlyArray of(Object... values) {
        return new JavaOnlyArray(Arrays.asList(values));
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }
}
