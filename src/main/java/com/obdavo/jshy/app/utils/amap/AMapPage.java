/*
 * Runs turn-by-turn driving navigation from one start point to one end point, both passed in the
 * launching intent as "lat,lng" strings. onCreate parses the two points, sets up the navi view and
 * registers this activity with the AMapNavi instance. The SDK then calls onInitNaviSuccess, which
 * asks for a driving route, and onCalculateRouteSuccess, which starts GPS navigation on that
 * route. Lifecycle calls are forwarded to the navi view, and onDestroy stops navigation and
 * unregisters the listener. Most listener callbacks are left empty.
 */
package com.obdavo.jshy.app.utils.amap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.obdavo.jshy.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements all three SDK callback interfaces; onCreate registers this activity as the navigation
 * listener and as the navi view listener.
 */
public class AMapPage extends Activity implements AMapNaviListener, AMapNaviViewListener,
        INaviInfoCallback {
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    /**
     * The start and end lists each hold the single point parsed in onCreate, and both are passed
     * whole to calculateDriveRoute.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();
    /**
     * Stays empty, so the route has no waypoints.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();
    /**
     * Set by getCustomView; each call replaces both text views.
     */
    TextView rightText;
    TextView leftText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be "lat,lng" with latitude first: for "30.5,114.3" the split gives lat
        // 30.5 and lng 114.3. A missing extra makes split throw NullPointerException, and a value
        // without a comma throws ArrayIndexOutOfBoundsException.
        String start = getIntent().getStringExtra("start");
        double slat=Double.parseDouble(start.split(",")[0]);
        double slng=Double.parseDouble(start.split(",")[1]);
        sList.add(new NaviLatLng(slat,slng));

        String end = getIntent().getStringExtra("end");
        double elat=Double.parseDouble(end.split(",")[0]);
        double elng=Double.parseDouble(end.split(",")[1]);
        eList.add(new NaviLatLng(elat,elng));
        // The layout must be set before findViewById, and the navi view's own onCreate gets the
        // saved state so that its map follows the activity lifecycle from the start.
        setContentView(R.layout.activity_routing);
        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
        AMapNaviViewOptions option = mAMapNaviView.getViewOptions();
        option.setSettingMenuEnabled(true);
        option.setLayoutVisible(true);
        mAMapNaviView.setViewOptions(option);

        try {
            // If this throws, the exception is only printed and no listener is added; onDestroy
            // then skips the navigation cleanup because mAMapNavi is still null.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            if (mAMapNavi != null) {
                mAMapNavi.getNaviSetting().setScreenAlwaysBright(false);
            }
            // Registering here is what leads to onInitNaviSuccess, which starts the route
            // calculation.
            mAMapNavi.addAMapNaviListener(this);
            mAMapNavi.setUseInnerVoice(true);
            mAMapNavi.setEmulatorNaviSpeed(60);
            // Navigation is started here before any route exists; the route calculated later is
            // started again in onCalculateRouteSuccess.
            mAMapNavi.startNavi(NaviType.GPS);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitNaviFailure() {
       Toast.makeText(this,"init navi Failed",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // Stays 0 if strategyConvert throws, and that default is then used for the route.
        int strategy = 0;
        try {
            // Only the first of the five preference flags is set.
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Plans from one start to one end with no waypoints; the outcome arrives in
        // onCalculateRouteSuccess or onCalculateRouteFailure.
        mAMapNavi.calculateDriveRoute(sList, eList,mWayPointList, strategy);

    }
    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the view closes the screen, which leads to onDestroy.
        finish();
    }
    /**
     * Forwards the activity's resume to the navi view; onPause does the same for pausing.
     */
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }
    /**
     * AMapNavi is obtained through getInstance with the application context rather than being
     * owned by this activity. Navigation is therefore stopped and this listener removed here, so
     * that callbacks do not keep reaching a finished activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        if (mAMapNavi != null) {
            mAMapNavi.stopNavi();
            mAMapNavi.removeAMapNaviListener(this);
        }
    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    /**
     * Route failures are ignored: no message is shown and the screen stays on the navi view.
     */
    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Starts GPS guidance on the route that was just calculated.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Both return values are discarded, so this callback changes nothing in the activity.
        mAMapNavi.getNaviPath().getAllLength();
        mAMapNavi.getTrafficStatuses(0, 0);
    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                                         AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(
            AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }
    /**
     * Builds a full-width horizontal row, 100 px high, holding two centered TextViews that show
     * the same text, each 90 px high and at least 300 px wide. Any Throwable during setup is
     * printed and the layout built so far is returned, so the caller always gets a view.
     */
    private View getCustomView(String s) {
        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams layoutParams = null;
        try {

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            leftText = new TextView(this);
            leftText.setGravity(Gravity.CENTER);
            leftText.setHeight(90);
            leftText.setMinWidth(300);
            leftText.setText(s);
            rightText = new TextView(this);
            rightText.setGravity(Gravity.CENTER);
            rightText.setHeight(90);
            rightText.setMinWidth(300);
            rightText.setText(s);
             linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(leftText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(rightText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the WRAP_CONTENT height with a fixed 100 px.
            layoutParams.height = 100;
            linearLayout.setLayoutParams(layoutParams);


        } catch (Throwable e) {
            e.printStackTrace();
        }

        return linearLayout;
    }
    @Override
    public View getCustomNaviView() {
        // Returns null, so no custom view is supplied for this slot; getCustomMiddleView does the
        // same.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        // Only the bottom area gets a custom view, built with a fixed label in both text fields.
        return getCustomView("底部自定义区域");
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public boolean onNaviBackClick() {

        // Returns false, so the back click is not reported as handled here.
        return false;
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and finishes the activity, so the framework's default back
        // handling does not run from this key event.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Destroys the navi view here as well as in onDestroy, which runs after the activity
        // finishes.
        mAMapNaviView.onDestroy();
    }
}
