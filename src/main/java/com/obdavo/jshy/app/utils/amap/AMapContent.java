/*
 * Full-screen driving navigation page built on the AMap navigation SDK. onCreate reads start and
 * end points from intent extras, sets up the navigation view and registers this activity as a
 * listener on the shared AMapNavi instance. The SDK then calls onInitNaviSuccess, which requests a
 * drive route, and onCalculateRouteSuccess starts GPS guidance. The navigation view follows the
 * activity because onResume, onPause and onDestroy are forwarded to it, and onDestroy also stops
 * guidance and unregisters the listener. Most listener callbacks have empty bodies.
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
 * The activity implements the SDK listener interfaces itself, so every navigation and view event
 * lands here.
 */
public class AMapContent extends Activity implements AMapNaviListener, AMapNaviViewListener, INaviInfoCallback {
    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    /**
     * sList and eList each receive exactly one point in onCreate, and calculateDriveRoute takes
     * them as lists.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    /**
     * Nothing adds to this list, so the route is planned with no via points.
     */
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();
    TextView leftText;
    TextView rightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra("start");
        // Each extra must hold at least two comma-separated numbers, with parts [0] and [1] passed
        // to NaviLatLng in that order; for example "30.5,114.3" gives 30.5 then 114.3. A missing
        // extra throws NullPointerException and a non-numeric part throws NumberFormatException,
        // both out of onCreate.
        NaviLatLng sPoint = new NaviLatLng(Double.parseDouble(start.split(",")[0]), Double.parseDouble(start.split(",")[1]));
        sList.add(sPoint);
        String end = getIntent().getStringExtra("end");
        NaviLatLng ePoint = new NaviLatLng(Double.parseDouble(end.split(",")[0]), Double.parseDouble(end.split(",")[1]));
        eList.add(ePoint);

        // The layout must be set before findViewById can locate navi_view.
        setContentView(R.layout.activity_routing);
        //获取AMapNaviView实例
        mAMapNaviView = findViewById(R.id.navi_view);
        //初始化 AMapNaviView
        mAMapNaviView.onCreate(savedInstanceState);
        //设置监听
        mAMapNaviView.setAMapNaviViewListener(this);
        //获得AMapNaviViewOptions对象
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        //是否显示顶部布局
        options.setLayoutVisible(true);
        //是否显示设置界面
        options.setSettingMenuEnabled(true);
        //重新设置AMapNaviViewOptions对象
        mAMapNaviView.setViewOptions(options);
        try {
            // getInstance can throw AMapException; the catch below prints it and skips the rest of
            // this block, so no listener is registered in that case.
            mAMapNavi = AMapNavi.getInstance(getApplicationContext());
            if (null != mAMapNavi) {
                //关闭屏幕常亮
                mAMapNavi.getNaviSetting().setScreenAlwaysBright(false);
            }
            // Registering this activity is what lets the SDK deliver onInitNaviSuccess and the
            // route callbacks that drive the rest of the flow. The startNavi call at the end of
            // this block runs before any route exists, and guidance is started again once a route
            // is calculated.
            mAMapNavi.addAMapNaviListener(this);
            //开启可以语音播放
            mAMapNavi.setUseInnerVoice(true);
            // 设置模拟导航的行车速度
            mAMapNavi.setEmulatorNaviSpeed(60);
            //开启导航
            mAMapNavi.startNavi(NaviType.GPS);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitNaviFailure() {
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
        // The strategy stays 0 when strategyConvert throws, so route planning still runs, using
        // strategy 0.
        int strategy = 0;
        // strategyConvert receives five flags with only the first one set. Its result is the
        // strategy passed to calculateDriveRoute along with sList, eList and the empty waypoint
        // list.
        try {
            //驾车路线规划策略
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //传入路径点沿途的路径规划策略
        mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);

    }

    /**
     * Called once the drive route requested in onInitNaviSuccess is planned; starting GPS guidance
     * here is what begins real navigation.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        //启动导航路线
        mAMapNavi.startNavi(NaviType.GPS);
    }

    /**
     * The failure overloads and the int-array success overload have empty bodies, so in those
     * cases guidance is not started from here.
     */
    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the navigation view so its map follows the
        // activity's state.
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在Activity执行相关生命周期方法时调用onResume\onPause\onSaveInstanceState\onCreate方法，以便导航页面于外部地图同步
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在Activity之间切换时关闭资源
        mAMapNaviView.onDestroy();
        // AMapNavi comes from getInstance; stopping guidance and removing this listener keeps it
        // from calling into the destroyed activity. The null check covers the case where
        // getInstance threw in onCreate.
        if (null != mAMapNavi) {
            //停止实时导航
            mAMapNavi.stopNavi();
            //移除导航相关监听
            mAMapNavi.removeAMapNaviListener(this);
        }
    }

    /**
     * Two centred text views side by side, each showing str, 90 px high and at least 300 px wide,
     * in a 100 px row. Any error is printed and the layout built so far is still returned. leftText
     * and rightText are replaced on each call.
     */
    private View getCustomView(String str) {
        LinearLayout linearLayout = new LinearLayout(this);
        try {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            leftText = new TextView(this);
            leftText.setGravity(Gravity.CENTER);
            leftText.setHeight(90);
            leftText.setMinWidth(300);
            leftText.setText(str);

            rightText = new TextView(this);
            rightText.setGravity(Gravity.CENTER);
            rightText.setHeight(90);
            rightText.setMinWidth(300);
            rightText.setText(str);

            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.addView(leftText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(rightText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This overrides the WRAP_CONTENT height set just above and fixes the row at 100 px.
            lp.height = 100;
            linearLayout.setLayoutParams(lp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return linearLayout;
    }

    @Override
    public View getCustomMiddleView() {
        // No custom middle view or custom navigation view is supplied; only the bottom area gets
        // one.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        // Each call builds a fresh row labelled with this fixed text.
        return getCustomView("底部自定义区域");
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this page alone and is consumed here; other keys go to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From here to the end of the class, every callback has an empty body except onNaviInfoUpdate,
     * onNaviCancel, onNaviBackClick and onBackPressed.
     */
    @Override
    public void hideCross() {
    }

    @Override
    public void showCross(AMapNaviCross arg0) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] arg0, byte[] arg1, byte[] arg2) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void notifyParallelRoad(int i) {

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
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
        // Both results are discarded, so each update only queries the route length and the traffic
        // statuses.
        mAMapNavi.getNaviPath().getAllLength();
        mAMapNavi.getTrafficStatuses(0, 0);
    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling navigation from the SDK closes the page, which leads to onDestroy stopping
        // guidance.
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        // Returns false, so the back click is not claimed as handled.
        return false;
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
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The navigation view is released right after super.onBackPressed() starts closing the
        // page.
        mAMapNaviView.onDestroy();
    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * Arrival does nothing, so the page stays open until navigation is cancelled or the user backs
     * out.
     */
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
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * The start of guidance is not observed, and the page shows nothing extra when it begins.
     */
    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onPlayRing(int i) {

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
}
