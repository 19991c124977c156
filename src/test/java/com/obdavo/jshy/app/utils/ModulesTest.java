/*
 * Builds the package's native modules before each test, keyed by name, and calls them the way
 * JavaScript would through BridgeStandIn. A shared callback records each answer's first argument
 * in answers, so tests read what JavaScript would receive. Utils is checked through its effects on
 * the Android services it uses.
 */
package com.obdavo.jshy.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.BridgeStandIn;
import com.google.gson.JsonSyntaxException;
import com.obdavo.jshy.app.utils.amap.AMapPage;
import com.obdavo.jshy.app.utils.amap.AMapRNToolsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The native modules as JavaScript reaches them through ReactModulePackage, and Utils. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private final Map<String, NativeModule> modules = new HashMap<>();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Records only args[0]; the init test uses its own callback because init answers with no
     * arguments.
     */
    private final Callback callback = args -> answers.add(args[0]);
    private Application app;

    @Before
    public void registerModules() {
        app = RuntimeEnvironment.getApplication();
        for (NativeModule module : new ReactModulePackage().createNativeModules(new ReactApplicationContext(app))) {
            modules.put(module.getName(), module);
        }
    }

    @Test
    public void getAppVersionAnswersTheVersionName() {
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "getAppVersion", callback);
        // The callback gets the versionName as its single argument.
        assertEquals(List.of("1.0.0"), answers);
    }

    @Test
    public void initStartsCrashReportingAndAnswers() {
        // This callback records args.length, so List.of(0) means init answered with no arguments,
        // after logging exactly one CrashReport item.
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "init", (Callback) args -> answers.add(args.length));
        assertEquals(1, ShadowLog.getLogsForTag("CrashReport").size());
        assertEquals(List.of(0), answers);
    }

    @Test
    public void setCityInfoStoresTheCityAndRejectsMalformedJson() {
        // Gson fills the static cityInfo, so it stays set for later callers; for the malformed
        // input "{lat:" the JsonSyntaxException is not caught and reaches the caller.
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "setCityInfo", "{\"lat\":36.06,\"lng\":103.83}");
        assertEquals(36.06, AMapRNToolsManager.cityInfo.getLat(), 0);
        assertEquals(103.83, AMapRNToolsManager.cityInfo.getLng(), 0);
        assertThrows(JsonSyntaxException.class,
                () -> BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "setCityInfo", "{lat:"));
    }

    @Test
    public void myIntentModuleOpensTheNavigationPage() {
        // The extras arrive unchanged, since the module only copies them into the intent.
        BridgeStandIn.callMethod(modules.get("MyIntentModule"), "startNavigation", "36.1,103.6", "36.2,103.7");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AMapPage.class.getName(), intent.getComponent().getClassName());
        assertEquals("36.1,103.6", intent.getStringExtra("start"));
        assertEquals("36.2,103.7", intent.getStringExtra("end"));
    }

    /** This host has no pm command, so the clearing process cannot start. */
    @Test
    public void processTheFileAnswersFalseWhenTheProcessCannotStart() {
        // ProcessTheFile answers whether Utils.clearAppUserData returned non-null, and here it
        // returns null.
        BridgeStandIn.callMethod(modules.get("ProcessTheFile"), "clearAppUserData", "com.obdavo.jshy.app", callback);
        assertEquals(List.of(false), answers);
    }

    @Test
    public void utilsLogTheApkUpdateTimeAndClearTheAppData() throws Exception {
        Utils.getPackages(app);
        // The expected value comes separately from the last-modified time of the application's
        // sourceDir, so the check holds whatever that timestamp is.
        long updated = new File(app.getPackageManager().getApplicationInfo("com.obdavo.jshy.app", 0).sourceDir).lastModified();
        assertEquals(String.valueOf(updated), ShadowLog.getLogsForTag("Test").get(0).msg);
        Utils.clearCache(app);
        // clearCache is checked through its effect on the shadowed ActivityManager, which records
        // that user data was cleared.
        assertTrue(shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }
}
