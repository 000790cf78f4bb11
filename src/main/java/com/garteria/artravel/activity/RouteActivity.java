/*
 * Shows a map of the device's current position with sightseeing markers, and a toast naming the
 * place when a marker is tapped. onCreate reads the user ID from the "Users" preferences, creates
 * the MapView and calls getuserlocation. That method builds the location client, then
 * setMylocation sets up the map's location layer and setUpMap starts a single high-accuracy
 * location request. A successful fix moves the camera and calls addMarkersToMap, which plots
 * either built-in places (empty user ID) or places fetched from the server. Each marker's title is
 * an index into the shared names list, which the click listener uses to find the name to show.
 */
package com.garteria.artravel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.garteria.artravel.MyApplocation;
import com.garteria.artravel.R;
import com.garteria.artravel.bean.Route;
import com.garteria.artravel.uitls.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RouteActivity extends AppCompatActivity {
    /**
     * Read from the "Users" preferences and defaulting to an empty string when the key is absent;
     * SetActivity clears the same preferences on logout.
     */
    private String userID;
    private SharedPreferences users;
    private List<LatLng> latLngs;
    private Polyline polyline;
    MapView mMapView = null;
    /**
     * Scratch field that each marker loop overwrites once per marker, so it only holds the last
     * marker built.
     */
    private MarkerOptions markerOption;
    private LatLng latLng;
    private AMap map;
    private UiSettings mUiSettings;
    /**
     * Latitudes of the built-in places; entry i pairs with jingDu entry i and names entry i.
     */
    private ArrayList<Double> weiDu;
    private ArrayList<Double> jingDu;
    /**
     * Marker names in title order; filled by addnames or by the server response, and read by the
     * marker click listener.
     */
    private ArrayList<String> names;
    /**
     * Rebuilt on each addMarkersToMap call, with entry i holding the options for the marker titled
     * "i".
     */
    private ArrayList<MarkerOptions> markerOptions;
    /**
     * Created in getuserlocation and released in onDestroy.
     */
    private AMapLocationClient mapLocationClient;
    private MyLocationStyle myLocationStyle;
    /**
     * latitude/longitude and lat/lon are set from the same fix; only lat/lon are read back, for
     * the camera target.
     */
    private double latitude;
    private double longitude;
    private double lat;
    private double lon;
    private String province;
    private String city;
    private ArrayList<Double> oneWD;
    private ArrayList<Double> oneJD;
    private ArrayList<Double> twoWD;
    private ArrayList<Double> twoJD;
    private ArrayList<Double> thereWD;
    private ArrayList<Double> thereJD;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        // Preferences file shared with SetActivity, whose logout clears every key in it.
        users = getSharedPreferences("Users", Context.MODE_PRIVATE);
        userID = users.getString("userID", "");

        mMapView = (MapView) findViewById(R.id.map);
        // The view is created before getuserlocation runs, because setMylocation later takes the
        // map from this view.
        mMapView.onCreate(savedInstanceState);
        getuserlocation();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.ondestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        // Relies on getuserlocation having created the client during onCreate.
        mapLocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    //获取用户当前位置
    public void getuserlocation() {
        // Handles each location result; a null result is ignored and a non-zero error code is only
        // logged.
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    // An error code of 0 marks a successful fix; anything else goes to the error
                    // log below.
                    if (location.getErrorCode() == 0) {
                        location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                        latitude = location.getLatitude();
                        Log.i("hhhhhhhhhhhh",location.getLatitude()+"000000000000");

                        longitude = location.getLongitude();
                        location.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        df.format(new Date(location.getTime()));
                        location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        location.getCountry();//国家信息
                        province = location.getProvince();//省信息
                        city = location.getCity();//城市信息
                        location.getDistrict();//城区信息
                        location.getStreet();//街道信息
                        location.getStreetNum();//街道门牌号信息
                        location.getCityCode();//城市编码
                        location.getAdCode();//地区编码
                        location.getAoiName();//获取当前定位点的AOI信息
                        // These coordinates feed both the camera move below and the fallback
                        // target used in setUpMap.
                        lat = location.getLatitude() ;//获取维度
                        lon = location.getLongitude() ; //获取经度
                        // CameraPosition takes target, zoom, tilt and bearing, here zoom 18, tilt
                        // 45 degrees and bearing 0.
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lon), 18, 45, 0)));
                        Log.i("pcw","lat : "+lat+" lon : "+lon);
                        Log.i("pcw", "Country : " + location.getCountry() + " province : " + location.getProvince() + " City : " + location.getCity() + " District : " + location.getDistrict());

                        // Markers are added only after a successful fix, and each call adds new
                        // markers without removing earlier ones.
                        addMarkersToMap();
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                    }
                }
            }
        };
        // The client must exist before setMylocation, because setUpMap sets its options and starts
        // it.
        mapLocationClient = new AMapLocationClient(this);
        mapLocationClient.setLocationListener(locationListener);
        setMylocation();

    }


    /**
     * Builds the markers in one of two ways and keeps each title equal to that place's index in
     * names.
     */
    private void addMarkersToMap() {
        // A logged-out user has an empty userID and is shown the built-in places.
        if (userID.equals("")) {
            addData();
            markerOptions = new ArrayList<>();
            // The loop is bounded by weiDu, so jingDu and names must have at least as many entries
            // (22 each here).
            for (int i = 0; i < weiDu.size(); i++) {
                latLng = new LatLng(weiDu.get(i), jingDu.get(i));
                // The title is the loop index as text, e.g. i = 3 gives "3", which the click
                // listener turns back into names.get(3).
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.ic_launcher))
                        .position(latLng)
                        .title("" + i)
                        .draggable(true);
                // add(i, ...) on a list that already holds i entries is a plain append, keeping
                // index and title equal.
                markerOptions.add(i, markerOption);
                map.addMarker(markerOption);
            }
        } else {
            // The response arrives asynchronously, so markers are added after
            // setMarkerClickListener has already installed the click listener.
            OkHttpUtils.get().url(MyApplocation.SERVICE_HOST + "lighten?id=" + userID)
                    .build().execute(new StringCallback() {
                // Logs the exception and shows a load-failure toast; onResponse reuses it for
                // bodies it cannot turn into a Route.
                @Override
                public void onError(Request request, Exception e) {
                    Log.i("yxxx", e.toString());
                    Toast.makeText(RouteActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.i("yxxx", response);
                    Route route;
                    try {
                        // Malformed JSON throws JsonParseException, which is mapped to a null
                        // route and then handled like a missing list.
                        route = new Gson().fromJson(response, Route.class);
                    } catch (JsonParseException e) {
                        route = null;
                    }
                    // With no route or no normal list, no markers are added and the same failure
                    // toast appears.
                    if (route == null || route.getNormal() == null) {
                        onError(null, new JsonParseException(response));
                        return;
                    }
                    // Normal places take titles 0 to n-1 and their names go to the same indices,
                    // so names is rebuilt here from empty.
                    List<Route.NormalBean> normal = route.getNormal();
                    markerOptions = new ArrayList<>();
                    names = new ArrayList<>();
                    for (int j = 0; j < normal.size(); j++) {
                        Log.i("rrrrrrrrrr", normal.get(j).getName());
                        latLng = new LatLng(Double.valueOf(normal.get(j).getLatitude()), Double.valueOf(normal.get(j).getLongitude()));
                        markerOption = new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.xiaodian))
                                .position(latLng)
                                .title(j + "")
                                .draggable(true);
                        names.add(normal.get(j).getName());
                        markerOptions.add(j, markerOption);
                        map.addMarker(markerOption);
                    }
                    // A missing data list only shows a toast; the normal markers already added
                    // stay on the map.
                    if (route.getData() == null) {
                        Toast.makeText(RouteActivity.this, "空的", Toast.LENGTH_SHORT).show();

                    } else {
                        for (int i = 0; i < route.getData().size(); i++) {
                            Log.i("fffffffffff", route.getData().get(i).getName());
                            latLng = new LatLng(Double.valueOf(route.getData().get(i).getLatitude()), Double.valueOf(route.getData().get(i).getLongitude()));
                            // The title is the size of names before this place's name is added,
                            // e.g. with 5 normal places the first data marker is "5" and its name
                            // lands at index 5.
                            markerOption = new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.shumiao))
                                    .position(latLng)
                                    .title(names.size() + "")
                                    .draggable(true);
                            names.add(route.getData().get(i).getName());
                            markerOptions.add(markerOption);
                            map.addMarker(markerOption);
                        }
                    }
                }
            });
        }
        // Runs right after the request is queued, so in the server branch the listener is in place
        // before any marker exists.
        setMarkerClickListener();
    }

    /**
     * Shows the name for a tapped marker by parsing its title as an index into names.
     */
    public void setMarkerClickListener() {

        map.setOnMarkerClickListener(new  AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // markerg这里拿到的title数字
                String title = marker.getTitle();
                // Both branches fill names in title order: addnames for the built-in places, the
                // server response for the normal places followed by the lit ones.
                Toast.makeText(RouteActivity.this, names.get(Integer.parseInt(title)),Toast.LENGTH_SHORT).show();
                // Returning true marks the click as handled, so the map's default marker behavior
                // does not run.
                return true;
            }

        });

    }

    //天津的
    private void addData() {
        // All three lists are rebuilt from scratch, in matching order.
        addnames();
        addweiDu();
        addjingDu();
    }

    /**
     * Longitudes, passed as the second LatLng argument and index-aligned with weiDu and names.
     */
    private void addjingDu() {
        jingDu = new ArrayList<>();
        jingDu.add(117.199933);
        jingDu.add(117.192214);
        jingDu.add(117.215253);
        jingDu.add(117.204622);
        jingDu.add(117.209606);
        jingDu.add(117.186310);
        jingDu.add(117.227204);
        jingDu.add(117.279729);
        jingDu.add(117.167804);
        jingDu.add(117.183941);
        jingDu.add(117.177765);
        jingDu.add(117.403455);
        jingDu.add(117.445879);
        jingDu.add(117.710526);
        jingDu.add(117.224816);
        jingDu.add(117.194939);
        jingDu.add(117.194015);
        jingDu.add(117.196936);
        jingDu.add(117.192734);
        jingDu.add(117.202322);
        jingDu.add(117.220990);
        jingDu.add(117.193177);

    }

    /**
     * Latitudes, passed as the first LatLng argument.
     */
    private void addweiDu() {
        weiDu = new ArrayList<>();
        weiDu.add(39.135703);
        weiDu.add(39.143865);
        weiDu.add(39.118407);
        weiDu.add(39.110058);
        weiDu.add(39.131510);
        weiDu.add(39.154161);
        weiDu.add(39.112115);
        weiDu.add(40.093249);
        weiDu.add(39.088969);
        weiDu.add(39.132927);
        weiDu.add(39.095850);
        weiDu.add(40.045698);
        weiDu.add(40.244864);
        weiDu.add(38.979464);
        weiDu.add(39.168965);
        weiDu.add(39.133490);
        weiDu.add(39.118087);
        weiDu.add(39.121622);
        weiDu.add(39.143457);
        weiDu.add(39.124787);
        weiDu.add(39.119968);
        weiDu.add(39.142780);

    }

    /**
     * Names in the same order as the coordinate lists, so index i names the marker titled "i".
     */
    private void addnames() {
        names = new ArrayList<>();
        names.add("意式风情区");
        names.add("古文化街");
        names.add("泰安道英式风情区");
        names.add("五大道风情区");
        names.add("津湾广场");
        names.add("天津之眼");
        names.add("海河");
        names.add("盘山");
        names.add("水上公园");
        names.add("南市食品街");
        names.add("天塔");
        names.add("独乐寺");
        names.add("黄崖关长城");
        names.add("大沽口炮台遗址");
        names.add("中环线");
        names.add("北安桥");
        names.add("西开大教堂");
        names.add("滨江道");
        names.add("鼓楼");
        names.add("瓷房子");
        names.add("大光明桥");
        names.add("名流茶馆");
    }

    //定位
    private void setMylocation() {
        // Any exception while setting up the map is swallowed, and setUpMap still runs afterwards.
        try {
            // Without a map view this return leaves the method, so setUpMap is skipped and
            // location never starts.
            if (mMapView == null) {
                return;
            }
            // The map is fetched once and reused by every later call.
            if (map == null) {
                map = mMapView.getMap();
            }
            mUiSettings = map.getUiSettings();
            myLocationStyle = new MyLocationStyle();
            // Alpha 0 makes the accuracy circle's border and fill invisible.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.showMyLocation(true);
            map.setMyLocationStyle(myLocationStyle);
            map.showBuildings(true);
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setMyLocationEnabled(true);
            map.setMapCustomEnable(true);
            mUiSettings.setCompassEnabled(true);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        } catch (Exception e) {

        }
        // 应用启动立即开启定位，省去自己手动打开
        setUpMap();
    }

    /**
     * Sets up a one-shot, high-accuracy request that also returns the address and refuses mock
     * locations, then starts it.
     */
    private void setUpMap() {
        try {
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            map.setMyLocationStyle(myLocationStyle);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setWifiActiveScan(false);
            //设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setMockEnable(false);
            //定位时间间隔
            mLocationOption.setInterval(2000);

            // Uses the client created in getuserlocation; the result arrives later through its
            // listener.
            mapLocationClient.setLocationOption(mLocationOption);
            mapLocationClient.startLocation();

            // lat and lon are still 0.0 here unless an earlier fix arrived, because the location
            // result comes back asynchronously after startLocation; the fix then moves the camera.
            LatLng latLng = new LatLng(lat, lon);
            // 移动地图
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 45, 0)));
        } catch (Exception e) {
            // Any failure, such as a null map or client, is printed and logged; location is not
            // started if it happens before startLocation.
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }


}
