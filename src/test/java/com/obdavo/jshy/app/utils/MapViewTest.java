/*
 * Checks the LinesMapView component through the manager the package returns, mounting a new view
 * with tag 7 before each test. What reaches JavaScript is read from ShadowLog, and GPS fixes enter
 * through the shadowed LocationManager. Each fix is followed by ten seconds of main-looper time,
 * so the location client's timed behaviour (a 30-second wait for a first fix, then interval ticks)
 * is driven only by the simulated clock.
 */
package com.obdavo.jshy.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.BridgeStandIn;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.obdavo.jshy.app.utils.amap.AMapManager;
import com.obdavo.jshy.app.utils.amap.AMapRNToolsManager;
import com.obdavo.jshy.app.utils.amap.LinesMapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The LinesMapView component as JavaScript mounts it through ReactModulePackage. */
@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
    /**
     * The event sent when locating fails; several tests compare whole JS logs against it.
     */
    private static final String SEEKFAILED = "RCTDeviceEventEmitter.emit [seekfailed, 123]";
    private Application app;
    private ReactApplicationContext reactContext;
    private ViewManager<LinesMapView> manager;
    private LinesMapView view;
    private AMap map;

    @Before
    @SuppressWarnings("unchecked")
    public void mount() {
        app = RuntimeEnvironment.getApplication();
        // cityInfo is static and would carry over between tests, so it is cleared before each
        // mount; the Double.MIN_VALUE test relies on starting with it null.
        AMapRNToolsManager.cityInfo = null;
        reactContext = new ReactApplicationContext(app);
        manager = new ReactModulePackage().createViewManagers(reactContext).get(0);
        // Tag 7 is the target every topChange event in these tests is addressed to.
        view = BridgeStandIn.createView(manager, new ThemedReactContext(reactContext, app), 7);
        map = view.getMap();
    }

    @Test
    public void opensAtItsPointWithItsSettings() {
        assertEquals("LinesMapView", manager.getName());
        // The map is expected to open at this fixed point and zoom 14, with the compass, location
        // button, zoom controls and blue dot all off.
        assertCamera(37.92898, 102.637821);
        assertEquals(14, map.getCameraPosition().zoom, 0);
        assertFalse(map.getUiSettings().isCompassEnabled());
        assertFalse(map.getUiSettings().isMyLocationButtonEnabled());
        assertFalse(map.getUiSettings().isZoomControlsEnabled());
        assertEquals(5, map.getMyLocationStyle().getMyLocationType());
        assertFalse(map.isMyLocationEnabled());
    }

    @Test
    public void locatesOnceThenContinuouslyAfterThreeMinutes() {
        // In once mode the client hands on the first fix and stops, so the second fix ten seconds
        // later sends nothing and the log holds one message.
        fix(36.05, 103.80);
        fix(36.06, 103.81);
        assertEquals(1, js().size());
        // After three minutes the map is expected to locate continuously, so both later fixes
        // arrive (three messages in all) and the camera follows the last one.
        idle(Duration.ofMinutes(3));
        fix(36.07, 103.82);
        fix(36.08, 103.83);
        assertEquals(3, js().size());
        assertCamera(36.08, 103.83);
    }

    @Test
    public void goodFixMovesCameraAndReachesJs() {
        fix(36.05, 103.80);
        assertCamera(36.05, 103.80);
        // The fix sets no altitude, speed or bearing, so those fields read 0.0, and adCode is
        // empty because AMapLocation.getAdCode returns no code; every value is sent as a string.
        assertEquals("RCTEventEmitter.receiveEvent [7, topChange, {topChange={\"longitude\":\"103.8\",\"adCode\":\"\","
                + "\"latitude\":\"36.05\",\"speed\":\"0.0\",\"direction\":\"0.0\",\"altitude\":\"0.0\"}}]", js().get(0));
    }

    @Test
    public void failedFixSendsSeekfailedWithoutAFixElseRecentresOnTheLastGoodOne() {
        // Thirty seconds is ONCE_TIMEOUT, so the client hands on an error location and JS gets
        // exactly one seekfailed.
        idle(Duration.ofSeconds(30));
        assertEquals(List.of(SEEKFAILED), js());
        // 30 + 150 = 180 seconds puts the map in continuous mode, and the fix adds a second
        // message. The next tick finds no new fix, and instead of sending seekfailed the camera is
        // expected to return from the drag to the last good fix, leaving the count at 2.
        idle(Duration.ofSeconds(150));
        fix(36.05, 103.80);
        drag(36.2, 103.9);
        idle(Duration.ofSeconds(10));
        assertCamera(36.05, 103.80);
        assertEquals(2, js().size());
    }

    @Test
    public void markerPropDrawsOneMarkerPerOrderAndTheNavEnds() {
        BridgeStandIn.setProp(manager, view, "marker", JavaOnlyMap.of(
                "order", JavaOnlyArray.of(
                        JavaOnlyMap.of("id", "o1", "latitude", 36.05, "longitude", 103.8),
                        JavaOnlyMap.of("id", "o2", "latitude", 36.06, "longitude", 103.9, "appointMerchant", "m"),
                        JavaOnlyMap.of("id", "o3", "latitude", 36.07, "longitude", 104.0, "appointMerchant", "")),
                "nav", JavaOnlyMap.of("fromAddress", "from", "fromLat", 36.1, "fromLng", 103.6,
                        "toAddress", "to", "toLat", 36.2, "toLng", 103.7)));
        List<Marker> markers = map.getMapScreenMarkers();
        // Three orders plus the nav's start and end make 5 markers in that order: orders at 0–2,
        // the nav start at 3 with no snippet, and the nav end at 4 on toLng 103.7. Only a
        // non-empty appointMerchant enlarges the icon to 40, so o3, whose appointMerchant is
        // empty, keeps 32.
        assertEquals(5, markers.size());
        assertEquals("o2", markers.get(1).getSnippet());
        assertEquals(36.06, markers.get(1).getPosition().latitude, 0);
        assertEquals(32, markers.get(0).getOptions().getIcon().getWidth());
        assertEquals(40, markers.get(1).getOptions().getIcon().getWidth());
        assertEquals(32, markers.get(2).getOptions().getIcon().getWidth());
        assertNull(markers.get(3).getSnippet());
        assertEquals(103.7, markers.get(4).getPosition().longitude, 0);

        // Setting the prop again replaces every marker, and with no nav key no nav markers are
        // drawn, so one marker remains.
        BridgeStandIn.setProp(manager, view, "marker", JavaOnlyMap.of("order",
                JavaOnlyArray.of(JavaOnlyMap.of("id", "o4", "latitude", 36.0, "longitude", 103.0))));
        assertEquals(1, map.getMapScreenMarkers().size());
    }

    @Test
    public void tapOnOrderMarkerSendsItsId() {
        BridgeStandIn.setProp(manager, view, "marker", JavaOnlyMap.of("order",
                JavaOnlyArray.of(JavaOnlyMap.of("id", "42", "latitude", 36.0, "longitude", 103.0))));
        // tapMarker returning true means the tap was consumed; the event carries the order id
        // under marketId.
        assertTrue(map.tapMarker(map.getMapScreenMarkers().get(0)));
        assertEquals(List.of("RCTEventEmitter.receiveEvent [7, topChange, {marketId=42}]"), js());
    }

    @Test
    public void touchStopsFollowingButFixesStillReachJs() {
        // A touch alone stops the camera following; the fix still reaches JS, but the camera stays
        // at the opening point.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fix(36.05, 103.80);
        assertCamera(37.92898, 102.637821);
        assertTrue(js().get(0).contains("\"latitude\":\"36.05\""));
    }

    /** A second map is mounted, then each is dropped: a dropped map locates no more, the other goes on. */
    @Test
    public void droppingTheViewDestroysTheMapAndStopsItsLocation() {
        BridgeStandIn.setProp(manager, view, "marker", JavaOnlyMap.of("order",
                JavaOnlyArray.of(JavaOnlyMap.of("id", "42", "latitude", 36.0, "longitude", 103.0))));
        // A second map with tag 8: once view 7 is dropped, its markers are gone and the only JS
        // message is addressed to 8. After both are dropped, a fix three minutes on, when
        // continuous locating would otherwise deliver it, adds nothing.
        LinesMapView second = BridgeStandIn.createView(manager, new ThemedReactContext(reactContext, app), 8);
        manager.onDropViewInstance(view);
        assertTrue(map.getMapScreenMarkers().isEmpty());
        fix(36.05, 103.80);
        assertEquals(1, js().size());
        assertTrue(js().get(0).startsWith("RCTEventEmitter.receiveEvent [8,"));
        manager.onDropViewInstance(second);
        idle(Duration.ofMinutes(3));
        fix(36.06, 103.81);
        assertEquals(1, js().size());
    }

    /** AMapManager, the other manager of LinesMapView: a fix with no altitude is taken, and a dropped map locates no more. */
    @Test
    public void otherManagerTakesAFixWithoutAltitudeAndStopsLocatingOnDrop() {
        manager.onDropViewInstance(view);
        // AMapManager is built directly rather than taken from the package, with tag 9; a fix with
        // no altitude still moves its camera, and after the drop a minute of idling leaves the
        // count at 1.
        AMapManager other = new AMapManager();
        view = BridgeStandIn.createView(other, new ThemedReactContext(reactContext, app), 9);
        map = view.getMap();
        fix(36.05, 103.80);
        idle(Duration.ofSeconds(20));
        assertCamera(36.05, 103.80);
        other.onDropViewInstance(view);
        idle(Duration.ofMinutes(1));
        assertEquals(1, js().size());
    }

    @Test
    public void handleTaskRecentresOnTheLastFixOrSendsSeekfailed() {
        // The numeric command 1 is expected to send nothing. The named command handleTask sends
        // seekfailed when no fix has come yet, and after a fix and a drag it brings the camera
        // back to that fix.
        manager.receiveCommand(view, 1, null);
        assertTrue(js().isEmpty());
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        assertEquals(List.of(SEEKFAILED), js());
        fix(36.05, 103.80);
        drag(36.2, 103.9);
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        assertCamera(36.05, 103.80);
    }

    @Test
    public void handleTaskOnAMinValueFixUsesTheCityInfoElseTheDefaultPoint() {
        // With cityInfo null from mount, handleTask after a Double.MIN_VALUE fix goes to the
        // default point 37.934, 102.644, which is not the opening point; once setCityInfo has
        // stored a city, it goes there instead.
        fix(Double.MIN_VALUE, Double.MIN_VALUE);
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        assertCamera(37.934, 102.644);
        BridgeStandIn.callMethod(new AMapRNToolsManager(reactContext), "setCityInfo", "{\"lat\":36.06,\"lng\":103.83}");
        BridgeStandIn.dispatchCommand(manager, view, "handleTask", JavaOnlyArray.of());
        assertCamera(36.06, 103.83);
    }

    /**
     * Sets only latitude and longitude, then idles ten seconds so the location callback and any
     * due client ticks run; this time also counts toward the 30-second and three-minute rules.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(Duration.ofSeconds(10));
    }

    /** The user drags the map: a touch, and the camera moves. */
    private void drag(double latitude, double longitude) {
        // The touch goes first so the camera move that follows counts as the user's drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), 14)));
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private void assertCamera(double latitude, double longitude) {
        // A 1e-9 degree tolerance means the camera must sit on the given point, not merely near
        // it.
        assertEquals(latitude, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(longitude, map.getCameraPosition().target.longitude, 1e-9);
    }

    /**
     * Returns every JS log message so far, in order; tests compare whole lists or just their
     * sizes.
     */
    private static List<String> js() {
        List<String> sent = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ReactContext.JS_LOG_TAG)) {
            sent.add(item.msg);
        }
        return sent;
    }
}
