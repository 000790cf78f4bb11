/*
 * Shows a three-second countdown on a button while a one-shot AMap location fix runs, then opens
 * HomeActivity. onCreate sets the layout and passes the saved state to the map view. It opens the
 * "Users" preferences and starts a background thread that posts one countdown message per second
 * to the main-thread handler. It then binds views, requests missing permissions and sets up the
 * map and location client. The location callback saves latitude, longitude and city to those
 * preferences and moves the camera to the fix.
 */
package com.garteria.artravel.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.uitls.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    /**
     * latitude/longitude and lat/lon get the same fix values in the callback; lat/lon also feed
     * the camera position built in setUpMap.
     */
    private double latitude;
    private double longitude;
    private double lat;
    private double lon;
    private String province;
    private String city;
    @BindView(R.id.splash_rela)
    Button splashRela;


    /**
     * Both are assigned in onCreate before the location client exists, so the location callback,
     * which writes through edit, always finds them set.
     */
    private SharedPreferences users;
    private SharedPreferences.Editor edit;


    @Override
    protected int intiLayout() {

        return R.layout.activity_splash;
    }

    /**
     * Set to false when the user skips or leaves, so countdown messages still in the queue stop
     * updating the button or opening HomeActivity.
     */
    private Boolean flag = true;

    /**
     * Built while the activity is constructed on the main thread, so its messages run on the UI
     * thread only after onCreate returns, by which time ButterKnife.bind has filled splashRela.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text comes from the shared field num, not msg.arg1, so it shows num as it is
            // when the message is handled. For example, the thread posts at about 0, 1, 2 and 3
            // seconds with num 3, 2, 1, 0, and the message handled while num is 0 opens
            // HomeActivity.
            if (msg.what == 1 && flag) {
                //   显示倒计时时间
                splashRela.setText(num + "");
                if (num == 0) {
                    //跳转主界面
                    openActivity(HomeActivity.class);
                    finish();
                }
            }
        }
    };


    /**
     * Written by the countdown thread and read by the handler. The loop posts 3, 2, 1 and 0, then
     * num drops to -1 and the loop ends.
     */
    int num = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        homemap = (MapView) findViewById(R.id.homemap);
        // AMap's MapView needs the activity's lifecycle calls passed on; this forwards creation,
        // and onDestroy forwards the matching destroy.
        homemap.onCreate(savedInstanceState);

        users = getSharedPreferences("Users", Context.MODE_PRIVATE);
        edit = users.edit();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Each pass posts the current num, sleeps one second, then decrements. An
                // interrupt skips that decrement, so the same value is posted again.
                while (num >= 0) {
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.arg1 = num;
                    handler.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                        num--;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        // An extra countdown message delayed one second; it takes the same handler branch and
        // shows num as it stands then.
        Message message = new Message();
        message.what = 1;
        handler.sendMessageDelayed(message, 1000);

        // Views are bound before initView and getuserlocation run; getuserlocation also uses
        // homemap, found above.
        ButterKnife.bind(this);
        initView();
        initState();
        getuserlocation();
    }

    private MapView homemap;
    private AMap map;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private AMapLocationClientOption mLocationOption;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        //  动态权限的添加
        int locationPermission = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int cameraPermission = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.CAMERA);
        int readStoragePermission = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If any of the four checked permissions is missing, all six are requested. The list also
        // holds fine location and phone state, which this check does not test. Request code 200 is
        // matched in onRequestPermissionsResult.
        if ((locationPermission != PackageManager.PERMISSION_GRANTED) || (cameraPermission != PackageManager.PERMISSION_GRANTED) || (readStoragePermission != PackageManager.PERMISSION_GRANTED) || (writeStoragePermission != PackageManager.PERMISSION_GRANTED)) {
            // 没有权限，需要去申请
            ActivityCompat.requestPermissions(SplashActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE

                    }, 200);

        }

    }


    /**
     * Bound by Butter Knife to the countdown button, so a tap skips the remaining seconds.
     */
    @OnClick(R.id.splash_rela)
    public void onClick() {
        flag = false;
        openActivity(HomeActivity.class);
        finish();
    }

    private AMapLocationClient mapLocationClient;

    public void getuserlocation() {

        // Called for each result from mapLocationClient. A null location is ignored, and a nonzero
        // error code is only logged, so the stored coordinates and the camera stay as they were.
        AMapLocationListener aMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();
                        latitude = aMapLocation.getLatitude();
                        Log.i("hhhhhhhhhhhh", aMapLocation.getLatitude() + "000000000000");
                        longitude = aMapLocation.getLongitude();//获取经度

                        // Coordinates are stored as decimal strings in "Users", e.g. 39.9 becomes
                        // "39.9"; commit writes them before the camera moves.
                        edit.putString("latitude", "" + latitude);
                        edit.putString("longitude", "" + longitude);
                        edit.commit();

                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);//定位时间
                        aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果,网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        aMapLocation.getCountry();//国家信息
                        province = aMapLocation.getProvince();//省信息
                        city = aMapLocation.getCity();//城市信息
                        aMapLocation.getDistrict();//城区信息
                        aMapLocation.getStreet();//街道信息
                        aMapLocation.getStreetNum();//街道门牌号信息
                        aMapLocation.getCityCode();//城市编码
                        aMapLocation.getAdCode();//地区编码
                        aMapLocation.getAoiName();//获取当前定位点的AOI信息
                        lat = aMapLocation.getLatitude();
                        lon = aMapLocation.getLongitude();
                        // Points the camera at the fix with zoom 18, tilt 45 and bearing 0; map
                        // was assigned in setMylocation before location started.
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lon), 18, 45, 0)));

                        Log.i("chengshi", province + "|" + city);
                        // If getCity returns null, putString with null removes the "city" key, as
                        // Android's editor defines.
                        edit.putString("city", city);
                        edit.commit();

                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };

        // Created before setMylocation so setUpMap can configure and start it;
        // onRequestPermissionsResult and onDestroy use it too.
        mapLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mapLocationClient.setLocationListener(aMapLocationListener);
        // 高德地图
        setMylocation();
    }

    //设置自定义定位蓝点
    private void setMylocation() {

        try {


            // With no map view this returns before setUpMap, so no location request is started.
            if (homemap == null) {
                return;
            }
            if (map == null) {
                map = homemap.getMap();
            }
            mUiSettings = map.getUiSettings();

            /*自定义系统定位蓝点*/
            myLocationStyle = new MyLocationStyle();

            // Alpha 0 makes the accuracy circle's outline and fill invisible while the location
            // dot still shows.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            myLocationStyle.showMyLocation(true);
            map.setMyLocationStyle(myLocationStyle);
            //   设置地图楼
            map.showBuildings(true);
            // The style is changed after setMyLocationStyle here; setUpMap sets it on the map
            // again.
            myLocationStyle.interval(2000);
            map.getUiSettings().setZoomControlsEnabled(false);
            // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            map.setMyLocationEnabled(true);
            map.setMapCustomEnable(true);

            // 显示指南针
            mUiSettings.setCompassEnabled(true);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        } catch (Exception e) {
        }
        setUpMap();
    }

    private void setUpMap() {

        try {

            //定位设置
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);
            map.setMyLocationStyle(myLocationStyle); // 设置自定义定位蓝点
            mLocationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为true，强制刷新。
            mLocationOption.setWifiActiveScan(false);
            //设置是否允许模拟位置,默认为true，允许模拟位置
            mLocationOption.setMockEnable(false);
            //定位间隔，单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mapLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mapLocationClient.startLocation();
            // lat and lon are still 0 here, because the location callback only fills them later,
            // so the camera starts at 0,0 with zoom 18 and tilt 45 until the fix moves it.
            LatLng position = new LatLng(lat, lon);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 45, 0)));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first fix ran before the answer: locate again once it is known.
        if (requestCode == 200) {
            // Runs whatever the grant results were; mapLocationClient was set in onCreate, before
            // any result can arrive.
            mapLocationClient.startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers leaving by back or by system destroy, not only through the button.
        flag = false;
        mapLocationClient.onDestroy();
        homemap.onDestroy();
    }
}
