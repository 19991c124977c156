/*
 * Builds and drives the native map view behind the LinesMapView component. Each new view gets
 * gesture and UI settings and a location client that takes one fix at once and is switched to
 * continuous fixes after three minutes. Each successful fix is sent to JavaScript through the
 * view's onChange event and, while follow mode is on, moves the camera there; touching the map
 * ends follow mode. JavaScript can recenter through the "handleTask" command and replace all
 * markers through the "marker" prop, and onDropViewInstance tears the view down.
 */
package com.obdavo.jshy.app.utils.amap;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.obdavo.jshy.app.R;
import com.obdavo.jshy.app.utils.Utils;

import java.util.Map;

/**
 * React Native manager for LinesMapView. The location client, handler, follow flag and last fix
 * are fields of the manager, not of a view. Every map it creates shares them, and each
 * createViewInstance replaces them. Each view also holds its own client, destroyed with it.
 */
public class AMapViewManager extends ViewGroupManager<LinesMapView> {
    /**
     * The name the JavaScript side uses for this component; getName returns it.
     */
    public static final String REACT_CLASS = "LinesMapView";
    /**
     * The command id that getCommandsMap pairs with "handleTask" and that receiveCommand switches
     * on.
     */
    private static final int HANDLE_METHOD_ID = 1;
    private static final String HANDLE_METHOD_NAME = "handleTask";

    /**
     * Last-resort target for toCurrentLocation when the fix has no coordinates and no city info
     * was set.
     */
    static LatLng DEFAULT_LATLNG = new LatLng(37.934, 102.644);
    static final CameraPosition CENTER = new CameraPosition.Builder().target(DEFAULT_LATLNG).zoom(14)
            .bearing(0).tilt(30).build();
    AMapLocationClient mLocationClient;
    private Handler mHandler;
    private Runnable startLocationRunnable;
    private AMapLocationClientOption option;
    private boolean followMove = true; // 地图跟踪模式：true：点动跟踪 false：手动拖拽
    private AMapLocation currentLocation;

    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Declares "topChange" as a bubbling event that JavaScript receives through the view's
        // onChange prop. onReceiveNativeEvent sends each of its events under this name, told apart
        // only by the key in the payload.
        return MapBuilder.builder().put("topChange",
                MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onChange"))).build();
    }

    /**
     * Any non-null argument array recenters the map, whatever it contains; a null array or any
     * other id does nothing.
     */
    public void receiveCommand(LinesMapView linesMapView, int commandID, ReadableArray args) {
        switch (commandID) {
            case HANDLE_METHOD_ID:
                if (args != null) {
                    toCurrentLocation(linesMapView);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected LinesMapView createViewInstance(ThemedReactContext reactContext) {
        // The flag is shared, so creating a new view turns following back on for every existing
        // view too.
        followMove = true;
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);//允许通过手势缩放地图
        aMapOptions.scrollGesturesEnabled(true);//允许通过手势移动地图
        aMapOptions.tiltGesturesEnabled(true);//允许通过手势倾斜地图
        aMapOptions.camera(CENTER);
        LatLng latLng = new LatLng(37.92898, 102.637821);
        // This second camera call replaces the CENTER camera, so the map opens at this point at
        // zoom 14 with no tilt.
        aMapOptions.camera(CameraPosition.fromLatLngZoom(latLng, 14));

        LinesMapView mapView = new LinesMapView(reactContext, aMapOptions);

        final AMap map = mapView.getMap();


        UiSettings mUiSettings = map.getUiSettings();//实例化UiSettings类
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        mUiSettings.setLogoBottomMargin(250);
        mUiSettings.setCompassEnabled(false);//隐藏指南针
        mUiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
        mUiSettings.setZoomControlsEnabled(false);//隐藏缩放控制类
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        map.setMyLocationEnabled(false);// 隐藏定位蓝点
        // Defined locally to capture this view and its map. A failed fix (non-zero error code)
        // only tries to recenter on the last stored fix. A successful fix moves the camera and is
        // stored while following, and is reported to JavaScript either way.
        class MyLocationListener implements AMapLocationListener {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (mapView == null) {
                    return;
                }
                if (location.getErrorCode() != 0) {
                    toCurrentLocation(mapView);
                } else {
                    if (followMove) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory
                                .newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
                        map.animateCamera(cameraUpdate);
                        // currentLocation is updated only while following, so after a map touch it
                        // keeps the fix from before the touch.
                        currentLocation = location;
                    }
                    // The payload has one entry keyed "topChange" that holds the text from
                    // Utils.getLocationStr.
                    onReceiveNativeEvent(mapView, "topChange", Utils.getLocationStr(location));
                }
            }
        }
        try {

            // If the constructor throws, the exception is only printed and the field keeps its
            // earlier value.
            mLocationClient = new AMapLocationClient(reactContext.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyLocationListener mMyLocationListener = new MyLocationListener();
        //设置定位回调监听
        mLocationClient.setLocationListener(mMyLocationListener);
        // Kept on the view so that onDropViewInstance can destroy this exact client even after a
        // later view has replaced the field.
        mapView.locationClient = mLocationClient;
        //初始化定位参数
        option = new AMapLocationClientOption();
        //设置定位模式为低功耗模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //设置是否返回地址信息
        option.setNeedAddress(true);
        //设置是否只定位一次
        option.setOnceLocation(true);
        //设置是否强制刷新WIFI
        option.setWifiActiveScan(false);
        //设置是否允许模拟位置
        option.setMockEnable(false);
        //设置定位间隔,单位毫秒
        option.setInterval(10000);
        //关闭扫描wifi
        AMapLocationClientOption.setOpenAlwaysScanWifi(false);
        //关闭服务扫描
        option.setWifiScan(false);
        //设置定位参数
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
        // The runnable reads mLocationClient and option when it runs, not when it is posted. It
        // therefore restarts whichever client is newest at that moment, and does nothing once the
        // field has been cleared. After it runs, the option's 10000 ms interval applies to
        // repeated fixes.
        mHandler = new Handler(Looper.getMainLooper());
        startLocationRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (mLocationClient != null) {
                        mLocationClient.stopLocation();
                        option.setOnceLocation(false);
                        mLocationClient.setLocationOption(option);
                        mLocationClient.startLocation();
                    }
                } catch (Exception err) {

                }
            }
        };
        // 3 * 60 * 1000 = 180000 ms, that is three minutes after the view is created.
        mHandler.postDelayed(startLocationRunnable, 3 * 60 * 1000);

        // Any touch ends following; only creating a new view sets the flag back to true.
        map.setOnMapTouchListener(motionEvent -> {
            if (followMove) {
                followMove = false;
            }
        });
        // Sends the marker's snippet, the "id" given in the marker prop, under the key "marketId";
        // returning true marks the click as handled.
        map.setOnMarkerClickListener(marker -> {
            onReceiveNativeEvent(mapView, "marketId", marker.getSnippet());
            return true;
        });
        return mapView;
    }

    //点击按钮后跳转到当前位置
    private void toCurrentLocation(TextureMapView mapView) {

        // Needs a stored fix; without one it sends "seekfailed" instead of moving. A fix whose
        // latitude and longitude both equal Double.MIN_VALUE, the smallest positive double, counts
        // as having no coordinates. That case falls back to the city from AMapRNToolsManager, or
        // to DEFAULT_LATLNG if none was set. Otherwise the camera goes to the fix at zoom 14.
        AMap map = mapView.getMap();
        if (currentLocation != null) {
            LatLng latLng = null;
            if (currentLocation.getLatitude() == Double.MIN_VALUE && currentLocation.getLongitude() == Double.MIN_VALUE) {
                if(AMapRNToolsManager.cityInfo == null){
                    latLng = DEFAULT_LATLNG;
                }else {
                    latLng = new LatLng(AMapRNToolsManager.cityInfo.getLat(), AMapRNToolsManager.cityInfo.getLng());
                }
            } else {
                latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, 14));
            map.animateCamera(cameraUpdate);
        } else {
            sendEventToJS(mapView, "seekfailed", "123");
        }
    }

    /**
     * Goes through the global device event emitter, so any JavaScript listener for this name
     * receives it, not only this view's props.
     */
    private void sendEventToJS(TextureMapView mapView, String eventName, String params) {
        ReactContext reactContext = (ReactContext) mapView.getContext();
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    /**
     * Wraps one key-value pair and delivers it to this view's id as "topChange", which reaches the
     * onChange prop. The key argument is what tells location events apart from marker clicks.
     */
    public void onReceiveNativeEvent(TextureMapView mapView, String key, String msg) {
        WritableMap event = Arguments.createMap();
        event.putString(key, msg);
        ReactContext reactContext = (ReactContext) mapView.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                mapView.getId(),
                "topChange",
                event);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(HANDLE_METHOD_NAME, HANDLE_METHOD_ID);
    }

    /**
     * Each update removes everything drawn on the map before adding markers, so the prop must
     * carry the full set every time. Entries in "order" need latitude, longitude and id, and a
     * non-empty appointMerchant selects the other layout. The optional "nav" map adds a start
     * marker and an end marker labeled with fromAddress and toAddress.
     */
    @ReactProp(name = "marker")
    public void setMarker(LinesMapView view, ReadableMap markerData) {
        final AMap map = view.getMap();
        map.clear();
        ReadableArray array = markerData.getArray("order");
        ReadableMap nav = null;
        if (markerData.hasKey("nav")) {
            nav = markerData.getMap("nav");
        }
        for (int i = 0; i < array.size(); i++) {
            ReadableMap readableMap = array.getMap(i);
            LatLng latLng = new LatLng(readableMap.getDouble("latitude"), readableMap.getDouble("longitude"));
            View marker = null;
            // 指定头楼用新的图标
            if (readableMap.hasKey("appointMerchant") && readableMap.getString("appointMerchant").length() > 0) {
                marker = LayoutInflater.from(view.getContext()).inflate(R.layout.yuanqu, view, false);
            } else {
                marker = LayoutInflater.from(view.getContext()).inflate(R.layout.layout, view, false);
            }
            // The inflated layout is not attached to the view; fromView renders it into the
            // marker's bitmap.
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(marker);

            MarkerOptions markerOption = new MarkerOptions()
                    .position(latLng)
                    .perspective(false)
                    .icon(bitmap)
                    .snippet(readableMap.getString("id"))
                    .draggable(false);
            // The snippet set above is what the marker click listener sends back.
            map.addMarker(markerOption);
        }
        // 特殊处理配送起点终点
        if (nav != null) {
            String startAddress = nav.getString("fromAddress");
            LatLng startLatlng = new LatLng(nav.getDouble("fromLat"), nav.getDouble("fromLng"));
            View startMarkerView = LayoutInflater.from(view.getContext()).inflate(R.layout.start, view, false);
            TextView textView = startMarkerView.findViewById(R.id.start_info);
            textView.setText(startAddress);
            BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromView(startMarkerView);
            MarkerOptions markerStartOption = new MarkerOptions()
                    .position(startLatlng)
                    .perspective(false)
                    .icon(startBitmap)
                    .draggable(false);
            // The start and end markers get no snippet, unlike the order markers.
            map.addMarker(markerStartOption);

            String endAddress = nav.getString("toAddress");
            LatLng endLatlng = new LatLng(nav.getDouble("toLat"), nav.getDouble("toLng"));
            View endMarkerView = LayoutInflater.from(view.getContext()).inflate(R.layout.end, view, false);
            TextView endTextView = endMarkerView.findViewById(R.id.end_info);
            endTextView.setText(endAddress);
            BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromView(endMarkerView);
            MarkerOptions markerEndOption = new MarkerOptions()
                    .position(endLatlng)
                    .perspective(false)
                    .icon(endBitmap)
                    .draggable(false);
            map.addMarker(markerEndOption);
        }
    }

    /**
     * Child views are removed before the map view is destroyed. The view's location client is
     * destroyed too. While it is still the newest view's client, the pending switch to continuous
     * mode is removed and the field cleared, so no earlier view's switch restarts it.
     */
    @Override
    public void onDropViewInstance(LinesMapView view) {
        super.onDropViewInstance(view);
        super.removeAllViews(view);
        view.onDestroy();
        if (view.locationClient == mLocationClient) {
            mHandler.removeCallbacks(startLocationRunnable);
            mLocationClient = null;
        }
        view.locationClient.onDestroy();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
