/*
 * Runs the whole native side in one order-dependent test on a single simulated main-looper clock,
 * so each step relies on the time and state the earlier steps left behind. Bridge calls go through
 * BridgeStandIn, and GPS fixes enter through the shadowed LocationManager via gpsFix. What would
 * reach JavaScript is read back from ShadowLog under ReactContext.JS_LOG_TAG, and printJs prints
 * only what is new since its last call. The static city info set near the start is still in place
 * when handleTask later meets a Double.MIN_VALUE fix, and the 30-second and three-minute steps
 * count from the mount.
 */
package com.obdavo.jshy.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.BridgeStandIn;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.obdavo.jshy.app.utils.ReactModulePackage;
import com.obdavo.jshy.app.utils.Utils;
import com.obdavo.jshy.app.utils.amap.AMapPage;
import com.obdavo.jshy.app.utils.amap.AMapRNToolsManager;
import com.obdavo.jshy.app.utils.amap.LinesMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays React Native and its JavaScript for this native side, under Robolectric: it takes the
 * modules and view managers from ReactModulePackage, mounts the map, sets its props, sends its
 * command, calls the modules, delivers GPS fixes and opens the navigation page. It prints what
 * JavaScript receives and what the map and the navigation hold.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Index of the first JS log entry not yet printed; printJs advances it, and the unmount check
     * compares the log size against it.
     */
    private int jsSeen;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactApplicationContext reactContext = new ReactApplicationContext(app);
        ReactModulePackage reactPackage = new ReactModulePackage();
        // Keyed by getName so later calls find modules by the name JavaScript uses; with a
        // duplicate name only the last module would be kept.
        Map<String, NativeModule> modules = new HashMap<>();
        for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
            modules.put(module.getName(), module);
        }
        // Takes the first view manager as the LinesMapView manager, the same choice MapViewTest
        // makes; the cast is unchecked, so a different order in the package would only fail once
        // the view is used.
        @SuppressWarnings("unchecked")
        ViewManager<LinesMapView> manager = reactPackage.createViewManagers(reactContext).get(0);
        System.out.println("native modules: " + modules.keySet() + "; view manager: " + manager.getName());

        step("AMapRNToolsManager.getAppVersion, init, setCityInfo");
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "getAppVersion",
                (com.facebook.react.bridge.Callback) args -> System.out.println("  callback: versionName " + args[0]));
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "init",
                (com.facebook.react.bridge.Callback) args -> System.out.println("  callback: init done"));
        // ModulesTest expects init to log exactly one CrashReport item; printing the items shows
        // what crash reporting was started with.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReport")) {
            System.out.println("  CrashReport: " + item.msg);
        }
        BridgeStandIn.callMethod(modules.get("AMapRNToolsManager"), "setCityInfo", "{\"lat\":36.0611,\"lng\":103.8343}");
        // cityInfo is static, so this value outlives the call and is still set when handleTask
        // meets the Double.MIN_VALUE fix below.
        System.out.println("  city info stored: " + AMapRNToolsManager.cityInfo.getLat() + "," + AMapRNToolsManager.cityInfo.getLng());

        step("mount <LinesMapView> with tag 11");
        // The simulated clock is measured from this mount: the 30-second and three-minute steps
        // below count from here.
        LinesMapView view = BridgeStandIn.createView(manager, new ThemedReactContext(reactContext, app), 11);
        AMap map = view.getMap();
        UiSettings ui = map.getUiSettings();
        System.out.println("  camera " + map.getCameraPosition());
        System.out.println("  compass " + ui.isCompassEnabled() + ", location button " + ui.isMyLocationButtonEnabled()
                + ", zoom controls " + ui.isZoomControlsEnabled() + ", logo position " + ui.getLogoPosition());
        System.out.println("  location style type " + map.getMyLocationStyle().getMyLocationType() + " interval "
                + map.getMyLocationStyle().getInterval() + "; blue dot shown " + map.isMyLocationEnabled());

        step("prop marker: two orders (one of an appointed merchant) and a nav");
        BridgeStandIn.setProp(manager, view, "marker", JavaOnlyMap.of(
                "order", JavaOnlyArray.of(
                        JavaOnlyMap.of("id", "A-100", "latitude", 36.05, "longitude", 103.80),
                        JavaOnlyMap.of("id", "A-101", "latitude", 36.07, "longitude", 103.85, "appointMerchant", "Lanzhou Beef")),
                "nav", JavaOnlyMap.of("fromAddress", "Xigu depot", "fromLat", 36.10, "fromLng", 103.62,
                        "toAddress", "Chengguan store", "toLat", 36.06, "toLng", 103.84)));
        // Two orders plus the nav's start and end give four markers, orders first; per MapViewTest
        // the appointed merchant's icon is 40 wide against 32 for the others, and the nav start
        // marker has no snippet.
        for (Marker marker : map.getMapScreenMarkers()) {
            System.out.println("  marker at " + marker.getPosition() + " snippet " + marker.getSnippet() + " icon "
                    + marker.getOptions().getIcon().getWidth() + "x" + marker.getOptions().getIcon().getHeight());
        }

        step("handleTask before any fix");
        // With no fix yet, MapViewTest expects handleTask to send the seekfailed event.
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        printJs();

        step("thirty seconds with no fix");
        // At 30 seconds the location client's ONCE_TIMEOUT runs out with no fix, so it hands on an
        // error location and JS is expected to get seekfailed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        printJs();

        step("three minutes after mounting: continuous mode; a fix holding Double.MIN_VALUE, then handleTask");
        // 30 + 150 = 180 seconds after mounting, past which MapViewTest expects every fix to reach
        // JS, not just the first. MapViewTest also expects handleTask after a Double.MIN_VALUE fix
        // to use the stored city info, here 36.0611, 103.8343, in place of the default point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        gpsFix(app, Double.MIN_VALUE, Double.MIN_VALUE);
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        System.out.println("  camera " + map.getCameraPosition());
        printJs();

        step("GPS fix (36.0500, 103.8000)");
        // In continuous mode this fix is expected to move the camera onto it and reach JS as a
        // topChange event addressed to tag 11.
        gpsFix(app, 36.05, 103.80);
        System.out.println("  camera " + map.getCameraPosition());
        printJs();

        step("drag the map to (36.2000, 103.9000), then GPS fix (36.0520, 103.8100)");
        long now = SystemClock.uptimeMillis();
        // The touch comes before the camera move so the move counts as the user's drag; per
        // MapViewTest the next fix still reaches JS but no longer moves the camera.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(36.2, 103.9), 14)));
        gpsFix(app, 36.052, 103.81);
        System.out.println("  camera " + map.getCameraPosition());
        printJs();

        step("ten seconds with no fix");
        // A tick with no new fix after a good one is expected to bring the camera back to the last
        // good fix, 36.052, 103.81, with no seekfailed event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("  camera " + map.getCameraPosition());
        printJs();

        step("tap the appointed merchant's marker");
        // Index 1 is A-101, the second order; the tap is expected to send its id to JS under
        // marketId.
        map.tapMarker(map.getMapScreenMarkers().get(1));
        printJs();

        step("ProcessTheFile.clearAppUserData(\"com.obdavo.jshy.app\")");
        // Per ModulesTest, the clearing process cannot start on a host without a pm command, so
        // the callback answers false.
        BridgeStandIn.callMethod(modules.get("ProcessTheFile"), "clearAppUserData", "com.obdavo.jshy.app",
                (com.facebook.react.bridge.Callback) args -> System.out.println("  callback: process started " + args[0]));

        step("Utils.getPackages and Utils.clearCache");
        Utils.getPackages(app);
        // getPackages logs the APK's last-modified time under the tag "Test"; get(0) takes it as
        // the first entry with that tag.
        System.out.println("  logged update time " + ShadowLog.getLogsForTag("Test").get(0).msg);
        Utils.clearCache(app);
        System.out.println("  app data cleared " + shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());

        step("MyIntentModule.startNavigation(\"36.1000,103.6200\", \"36.0600,103.8400\")");
        BridgeStandIn.callMethod(modules.get("MyIntentModule"), "startNavigation", "36.1000,103.6200", "36.0600,103.8400");
        // The module starts AMapPage through the application context, so the intent is collected
        // from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("  started " + started.getComponent().getShortClassName() + " start=" + started.getStringExtra("start")
                + " end=" + started.getStringExtra("end"));
        ActivityController<AMapPage> page = Robolectric.buildActivity(AMapPage.class, started).setup();
        // Runs what the page posted to the main looper before the navigator is read.
        shadowOf(Looper.getMainLooper()).idle();
        AMapNavi navi = AMapNavi.getInstance(app);
        System.out.println("  route " + navi.getNaviPath().getAllLength() + " m; guidance type " + navi.getNaviType()
                + "; screen always bright " + navi.getNaviSetting().isScreenAlwaysBright());
        ((com.amap.api.navi.AMapNaviView) page.get().findViewById(R.id.navi_view)).pressCancel();
        // Pressing cancel is expected to finish the page; NavigationPageTest expects the guidance
        // type to drop to 0 only once the page is destroyed, as the next print shows.
        System.out.println("  after cancel: page finishing " + page.get().isFinishing());
        page.pause().stop().destroy();
        System.out.println("  after the page is gone: guidance type " + navi.getNaviType());
        // The same intent opens a new page to show the back key: onKeyDown returning true while
        // the page finishes means only this activity closes and the process goes on.
        ActivityController<AMapPage> again = Robolectric.buildActivity(AMapPage.class, started).setup();
        System.out.println("  opened again; back key handled " + again.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
                + ", page finishing " + again.get().isFinishing() + " (the app goes on)");
        again.pause().stop().destroy();

        step("unmount <LinesMapView>");
        // Dropping the view is expected to clear its markers and stop its locating, as MapViewTest
        // asserts for a dropped map.
        manager.onDropViewInstance(view);
        System.out.println("  markers left " + map.getMapScreenMarkers().size());
        gpsFix(app, 36.06, 103.82);
        // jsSeen still holds the log size as of the last printJs, so any JS message logged since
        // then, including one caused by this fix, makes this print true.
        System.out.println("  a GPS fix after unmounting reaches JS: " + (ShadowLog.getLogsForTag(ReactContext.JS_LOG_TAG).size() > jsSeen));
    }

    private static void step(String what) {
        System.out.println("== " + what);
    }

    /**
     * Unlike MapViewTest's fixes, these set altitude, speed and bearing. The ten seconds of idling
     * let the main-looper location callback and any due client ticks run, and they also add to the
     * time counted from the mount.
     */
    private static void gpsFix(Context context, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(1520);
        location.setSpeed(8.5f);
        location.setBearing(90);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * Prints each JS log entry from jsSeen onward and leaves jsSeen at the log size, so repeated
     * calls never print an entry twice.
     */
    private void printJs() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(ReactContext.JS_LOG_TAG);
        for (; jsSeen < sent.size(); jsSeen++) {
            System.out.println("  to JS: " + sent.get(jsSeen).msg);
        }
    }
}
