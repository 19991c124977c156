/*
 * React Native view manager for the LinesMapView component. Each map it creates starts at a fixed
 * camera, shows the location layer and runs its own location client, whose fixes move the camera
 * and are sent to JavaScript as onChange events; marker taps are sent the same way. The handleTask
 * command moves the camera to the last good fix, which is kept in one currentLocation field shared
 * by all views of this manager, with a city or default fallback. The marker prop redraws all
 * markers from an order list plus optional start and end markers, and dropping a view destroys its
 * location client.
 */
package com.obdavo.jshy.app.utils.amap;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.obdavo.jshy.app.R;
import com.obdavo.jshy.app.utils.Utils;

import java.util.Map;

public class AMapManager extends ViewGroupManager<LinesMapView> {
    /**
     * getName returns this value, and JavaScript must use this exact component name.
     */
    public static final String REACT_CLASS = "LinesMapView";
    //当前经纬度
    private AMapLocation currentLocation;
    //默认经纬度
    static LatLng DEFAULT_LATLNG = new LatLng(37.934, 102.644);
    //地图显示标配类
    static final CameraPosition CENTER = new CameraPosition.Builder().
            target(DEFAULT_LATLNG)
            .zoom(14)
            .bearing(0)
            .tilt(30)
            .build();
    //处理事件 业务名称
    private static final String HANDLE_METHOD_NAME = "handleTask";
    /**
     * Paired with handleTask in getCommandsMap; receiveCommand acts only when the incoming id
     * equals this value.
     */
    private static final int HANDLE_METHOD_ID = 1;

    //发射事件
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Declares topChange as a bubbling event that JavaScript receives through the onChange
        // prop; onReceiveNativeEvent dispatches every event under this name.
        return MapBuilder.builder()
                .put(
                        "topChange", //这个和receiveEvent派发的事件名要一样
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onChange"))).build();
    }

    //接收事件
    @Override
    public void receiveCommand(LinesMapView root, int commandId, ReadableArray args) {
        // Any non-null args list triggers the move, and its contents are not used; other command
        // ids are ignored.
        if (commandId == HANDLE_METHOD_ID && args != null) {
            toCurrentLocation(root);
        }
    }

    @Override
    protected LinesMapView createViewInstance(ThemedReactContext reactContext) {
        // The gesture flags and the starting camera CENTER apply when the map view is constructed
        // below, before any fix arrives.
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);
        aMapOptions.scrollGesturesEnabled(true);
        aMapOptions.tiltGesturesEnabled(true);
        aMapOptions.camera(CENTER);
        final LinesMapView mapView = new LinesMapView(reactContext, aMapOptions);
        final AMap map = mapView.getMap();
        UiSettings settings = map.getUiSettings();
        //logo设为左下角
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        //设置logo距离底部的距离
        settings.setLogoBottomMargin(250);
        //禁用指南针
        settings.setCompassEnabled(false);
        //禁用 定位到我当前位置
        settings.setMyLocationButtonEnabled(false);
        //禁用地图放大缩小
        settings.setZoomControlsEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设定连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.interval(2000);
        map.setMyLocationStyle(myLocationStyle);
        //启用定位图层
        map.setMyLocationEnabled(true);
        AMapLocationClient client = null;
        try {
            client = new AMapLocationClient(reactContext.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //优先使用GPS定位
        option.setGpsFirst(true);
        //设置定位监听间隔30秒
        option.setInterval(30 * 1000L);
        //获取地址信息
        option.setNeedAddress(true);
        // The location layer above refreshes every 2 s, while this client reports to
        // MyLocationListener every 30 s, with GPS preferred and address lookup on.
        client.setLocationOption(option);

        // A local class so it can read mapView and map; it also writes the manager's
        // currentLocation, which all views share.
        class MyLocationListener implements AMapLocationListener {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (mapView == null) {
                    return;
                }
                // A fix with zero longitude or zero latitude is treated as unusable. The camera
                // goes to the last stored fix, and currentLocation is not updated. The event below
                // is still sent for every fix.
                if (location.getLongitude() == 0 || location.getLatitude() == 0) {
                    toCurrentLocation(mapView);
                } else {
                    // A good fix recentres the camera on itself at zoom 14 and becomes the target
                    // that toCurrentLocation falls back to.
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));
                    map.animateCamera(update);
                    currentLocation = location;
                }
                // Sends a one-entry map whose key is topChange and whose value is the JSON-style
                // string from getLocationStr.
                onReceiveNativeEvent(mapView, "topChange", Utils.getLocationStr(location));
            }
        }
        //添加定位的完成监听类
        client.setLocationListener(new MyLocationListener());
        // From here on, fixes arrive continuously at the set interval until the client is
        // destroyed.
        client.startLocation();
        // Kept on the view so that onDropViewInstance can destroy this view's client.
        mapView.locationClient = client;
        //添加 标注的点击监听事件
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // The snippet holds the order id set in setMarker and is sent to JavaScript under
                // the key marketId.
                onReceiveNativeEvent(mapView, "marketId", marker.getSnippet());
                // Returning true marks the tap as handled.
                return true;
            }
        });
        return mapView;
    }

    /**
     * Animates to the stored fix at zoom 14, and does nothing until a fix with nonzero coordinates
     * has been stored.
     */
    private void toCurrentLocation(TextureMapView root) {
        if (currentLocation != null) {
            CameraUpdate update = null;
            //当原生获取不到现在的经纬度时,获取后端传过来的基本经纬度
            if (currentLocation.getLatitude() == Double.MIN_VALUE && currentLocation.getLongitude() == Double.MIN_VALUE) {
                // The fallback target is the coordinates in AMapRNToolsManager.cityInfo, or
                // DEFAULT_LATLNG when cityInfo is null.
                update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(AMapRNToolsManager.cityInfo == null ? DEFAULT_LATLNG : new LatLng(AMapRNToolsManager.cityInfo.getLat(), AMapRNToolsManager.cityInfo.getLng()), 14));
            } else {
                update = CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 14));
            }
            root.getMap().animateCamera(update);
        }
    }

    /**
     * 发送原生地图事件给RN
     */
    public void onReceiveNativeEvent(TextureMapView root, String keyName, String msgStr) {
        // The event holds one entry: keyName mapped to msgStr.
        WritableMap event = Arguments.createMap();
        //写入要传给RN的数据
        event.putString(keyName, msgStr);
        //通过 RCTEventEmitter 把数据发送给RN
        ReactContext reactContext = (ReactContext) root.getContext();
        // Every event goes out under the name topChange whatever keyName is, so location fixes and
        // marker taps both reach onChange and are told apart by their key.
        reactContext
                .getJSModule(RCTEventEmitter.class)
                .receiveEvent(
                        root.getId(),
                        "topChange", //原生地图事件名
                        event);
    }

    /**
     * The view's location client is destroyed with it, so no fix reaches a dropped view.
     */
    @Override
    public void onDropViewInstance(LinesMapView view) {
        super.onDropViewInstance(view);
        view.locationClient.onDestroy();
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // handleTask maps to 1, the id that receiveCommand checks for.
        return MapBuilder.of(HANDLE_METHOD_NAME, HANDLE_METHOD_ID);
    }

    //注入属性
    @ReactProp(name = "marker")
    public void setMarker(LinesMapView root, ReadableMap marker) {
        // Each prop update starts from an empty map, so the markers drawn below replace all
        // earlier ones.
        AMap map = root.getMap();
        map.clear();

        //获取单个撒点集合
        ReadableArray markers = marker.getArray("order");
        //获取订单(类地图导航)
        ReadableMap navData = null;
        // nav is optional; without it, only the order markers are drawn.
        if (marker.hasKey("nav")) {
            navData = marker.getMap("nav");
        }

        //遍历点集合
        for (int i = 0; i < markers.size(); i++) {
            ReadableMap item = markers.getMap(i);
            double lat = item.getDouble("latitude");
            double lng = item.getDouble("longitude");
            LatLng pLatLng = new LatLng(lat, lng);
            //加载点布局
            View view = LayoutInflater.from(root.getContext()).inflate(R.layout.layout, root, false);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            //向地图添加点(点样式,显示初始位置,如何加载样式,添加标志信息,是否可拖拽)
            map.addMarker(new MarkerOptions().position(pLatLng)
                    .perspective(false)
                    .icon(bitmapDescriptor).snippet(item.getString("id"))
                    .draggable(false));
        }

        //当用户打开订单导航地图时
        if (navData != null) {
            //起始点
            String addressName = navData.getString("fromAddress");
            // The start marker is labelled with fromAddress and placed at fromLat, fromLng; unlike
            // the order markers, it has no snippet.
            double addressLat = navData.getDouble("fromLat");
            double addressLng = navData.getDouble("fromLng");
            LatLng addressPoint = new LatLng(addressLat, addressLng);
            //加载起始点布局
            View addressView = LayoutInflater.from(root.getContext()).inflate(R.layout.start, root, false);
            TextView addressInfo = addressView.findViewById(R.id.start_info);
            addressInfo.setText(addressName);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(addressView);
            map.addMarker(new MarkerOptions().position(addressPoint)
                    .perspective(false)
                    .icon(bitmapDescriptor).draggable(false));

            //目的地点
            String endName = navData.getString("toAddress");
            // The destination marker mirrors the start marker, using toAddress, toLat and toLng.
            double endLat = navData.getDouble("toLat");
            double endLng = navData.getDouble("toLng");
            LatLng endPoint = new LatLng(endLat, endLng);
            //加载目的地点布局
            View endView = LayoutInflater.from(root.getContext()).inflate(R.layout.end, root, false);
            TextView endInfo = endView.findViewById(R.id.end_info);
            endInfo.setText(endName);
            BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory.fromView(endView);
            //向地图添加 目的地图标点
            map.addMarker(new MarkerOptions().position(endPoint)
                    .perspective(false)
                    .icon(endBitmapDescriptor).draggable(false));

        }
    }
}
