/*
 * Stand-in for the part of React Native's bridge that carries JavaScript's calls to native code
 * (the UI manager and the module registry), which is native code that cannot load on this JVM.
 * The example and the tests play JavaScript through it.
 */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BridgeStandIn {
    private BridgeStandIn() {
    }

    /** Mounts a component: the manager creates the view, which gets JavaScript's tag as its id. */
    public static <T extends View> T createView(ViewManager<T> manager, ThemedReactContext context, int tag) {
        T view = manager.createViewInstance(context);
        view.setId(tag);
        return view;
    }

    /** Hands a prop to the manager's @ReactProp setter of that name. */
    public static void setProp(ViewManager<?> manager, View view, String name, Object value) {
        for (Method method : manager.getClass().getMethods()) {
            ReactProp prop = method.getAnnotation(ReactProp.class);
            if (prop != null && prop.name().equals(name)) {
                invoke(method, manager, view, value);
                return;
            }
        }
        throw new IllegalArgumentException(manager.getName() + " has no prop " + name);
    }

    /** Dispatches a command by the name JavaScript uses, through the manager's getCommandsMap. */
    public static <T extends View> void dispatchCommand(ViewManager<T> manager, T view, String command, ReadableArray args) {
        manager.receiveCommand(view, manager.getCommandsMap().get(command), args);
    }

    /** Calls a module's @ReactMethod by name, private ones too, as NativeModules.Name.method(...) does. */
    public static void callMethod(NativeModule module, String name, Object... args) {
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)) {
                method.setAccessible(true);
                invoke(method, module, args);
                return;
            }
        }
        throw new IllegalArgumentException(module.getName() + " has no method " + name);
    }

    private static void invoke(Method method, Object target, Object... args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
