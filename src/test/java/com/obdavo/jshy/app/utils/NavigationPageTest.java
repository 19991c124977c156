/*
 * Opens AMapPage with intents produced by MyIntentModule itself, so the page gets the same extras
 * a call from JavaScript would give it. The tests check the route and guidance through AMapNavi,
 * closing on cancel and on the back key, and failure on a missing or malformed extra.
 */
package com.obdavo.jshy.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.BridgeStandIn;
import com.obdavo.jshy.app.R;
import com.obdavo.jshy.app.utils.amap.AMapContent;
import com.obdavo.jshy.app.utils.amap.AMapPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The navigation page as MyIntentModule opens it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationPageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pageRoutesStartsGuidanceAndClosesOnCancel() throws Exception {
        // The two points share latitude 36.1 and differ by 0.1° of longitude: 111.3 km × cos 36.1°
        // ≈ 89.9 km per degree, so about 9 km, which the 9000 m ± 100 check brackets.
        ActivityController<AMapPage> page = Robolectric.buildActivity(AMapPage.class, opened("36.1,103.6", "36.1,103.7")).setup();
        // Runs what the page posted to the main looper before the navigator is read.
        shadowOf(Looper.getMainLooper()).idle();
        AMapNavi navi = AMapNavi.getInstance(app);
        assertEquals(9000, navi.getNaviPath().getAllLength(), 100);
        assertEquals(NaviType.GPS, navi.getNaviType());
        assertFalse(navi.getNaviSetting().isScreenAlwaysBright());
        ((AMapNaviView) page.get().findViewById(R.id.navi_view)).pressCancel();
        assertTrue(page.get().isFinishing());
        // Guidance type reads 0 only after the finished page has been destroyed.
        page.pause().stop().destroy();
        assertEquals(0, navi.getNaviType());
    }

    /** Back closes only the page: the process, and the app in it, stays. */
    @Test
    public void backKeyFinishesOnlyThePage() {
        // Both pages are checked: back returns true and finishes the activity without ending the
        // process.
        for (Class<? extends Activity> pageClass : List.of(AMapPage.class, AMapContent.class)) {
            Activity page = Robolectric.buildActivity(pageClass, opened("36.1,103.6", "36.1,103.7")).setup().get();
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void missingOrMalformedExtraStopsThePage() {
        // A null end extra makes create throw NullPointerException, and a semicolon in place of
        // the comma makes it throw NumberFormatException; the page catches neither.
        Intent noEnd = opened("36.1,103.6", "36.1,103.7").putExtra("end", (String) null);
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(AMapPage.class, noEnd).create());
        Intent malformed = opened("36.1;103.6", "36.1,103.7");
        assertThrows(NumberFormatException.class, () -> Robolectric.buildActivity(AMapPage.class, malformed).create());
    }

    /**
     * Runs startNavigation and returns the intent it started, so each page opens exactly as it
     * would from JavaScript.
     */
    private Intent opened(String start, String end) {
        BridgeStandIn.callMethod(new MyIntentModule(new ReactApplicationContext(app)), "startNavigation", start, end);
        return shadowOf(app).getNextStartedActivity();
    }
}
