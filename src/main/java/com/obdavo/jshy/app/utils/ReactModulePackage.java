/*
 * Registers the app's native code with React Native: createNativeModules returns four native
 * modules and createViewManagers returns one view manager, and each call builds new instances.
 */
package com.obdavo.jshy.app.utils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.obdavo.jshy.app.utils.amap.AMapRNToolsManager;
import com.obdavo.jshy.app.utils.amap.AMapViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 自定义react模块包
 */
public class ReactModulePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> moduleList = new ArrayList<>();
        // AMapViewManager appears here as a native module and again in createViewManagers, and
        // each list gets its own new instance.
        moduleList.add(new AMapViewManager());
        moduleList.add(new MyIntentModule(reactContext));
        moduleList.add(new ProcessTheFile());
        moduleList.add(new AMapRNToolsManager(reactContext));
        return moduleList;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        //这里将自定义组件的manager添加到列表中
        viewManagers.add(new AMapViewManager());
        // This is the only manager exposed as a UI component.
        return viewManagers;
    }
}
