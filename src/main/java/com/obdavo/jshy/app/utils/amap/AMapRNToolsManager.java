/*
 * Exposes native helpers to JavaScript under the module name that getName returns. getAppVersion
 * reports the installed version name through a callback, and init sets up crash reporting and the
 * map services' privacy flags. setCityInfo stores a JSON city record in a static field, which
 * AMapViewManager reads when it recenters without usable coordinates.
 */
package com.obdavo.jshy.app.utils.amap;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.services.core.ServiceSettings;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.obdavo.jshy.app.utils.CityInfo;

public class AMapRNToolsManager extends ReactContextBaseJavaModule {
    /**
     * Null until JavaScript calls setCityInfo; shared by every module instance and read from
     * AMapViewManager.toCurrentLocation.
     */
    public static CityInfo cityInfo;
    public AMapRNToolsManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @Override
    public String getName() {
        return "AMapRNToolsManager";
    }

    @ReactMethod
    public void getAppVersion(Callback callback) {
        try {
            PackageInfo packageInfo = getPackageInfo();
            // Sends an empty string instead of failing when the package lookup returned null.
            if (packageInfo != null)
                callback.invoke(packageInfo.versionName);
            else
                callback.invoke("");
        } catch (IllegalViewOperationException e) {
        }
    }

    private PackageInfo getPackageInfo() {
        PackageManager manager = getReactApplicationContext().getPackageManager();

        try {

            // Flag 0 asks for no extra package data; versionName is filled in regardless.
            return manager.getPackageInfo(getReactApplicationContext().getPackageName(), 0);

        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

    /**
     * Sets both privacy flags, display and consent, which the services SDK expects before its APIs
     * are used, then calls back so that JavaScript can go on.
     */
    @ReactMethod
    private void init(Callback callback) {
        CrashReport.initCrashReport(this.getReactApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        ServiceSettings.updatePrivacyShow(this.getReactApplicationContext().getApplicationContext(), true, true);
        ServiceSettings.updatePrivacyAgree(this.getReactApplicationContext().getApplicationContext(), true);
        callback.invoke();
    }

    //接收当前城市信息
    @ReactMethod
    private void setCityInfo(String json) {
        // Replaces the previous value on each call. Malformed JSON makes Gson throw
        // JsonSyntaxException, and the old value then stays.
        cityInfo = new Gson().fromJson(json, CityInfo.class);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
    }

}
