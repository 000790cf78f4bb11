/*
 * Hosts the main screen: a map centred on the user's location fix, a frame that switches between
 * HomeFragment and MineFragment, and a radio button that launches UnityActivity. onCreate opens
 * the "Users" preferences before location setup because the location listener writes coordinates
 * through the shared editor. setMylocation must fetch the map before setUpMap starts the location
 * client, since the listener moves that map's camera. The map view follows the activity lifecycle
 * through the forwarding onSaveInstanceState, onResume, onPause and onDestroy methods.
 */
package com.garteria.artravel.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.garteria.artravel.fragment.HomeFragment;
import com.garteria.artravel.fragment.MineFragment;
import com.garteria.artravel.uitls.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeActivity extends BaseActivity {
    private RadioButton[] radioButton;
    private ArrayList<Fragment> fragments;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private FrameLayout replace_fram;
    private RadioButton radiobutton1;
    private RadioButton radiobutton2;
    private RadioButton radiobutton3;
    private RadioGroup radiogroups;
    private String yemian;

    private MapView mMapView = null;
    /**
     * Created in getuserlocation, started in setUpMap, started again in onRequestPermissionsResult
     * and released in onDestroy.
     */
    private AMapLocationClient mapLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * latitude/longitude and lat/lon below receive the same fix; all stay 0.0 until the first
     * successful fix arrives.
     */
    private double latitude;
    private double longitude;
    private MyLocationStyle myLocationStyle;
    private UiSettings mUiSettings;
    private double lat, lon;
    private SharedPreferences.Editor edit;
    /**
     * Fetched from mMapView in setMylocation; the location listener dereferences it, so it must be
     * set before any fix is delivered.
     */
    private AMap map;
    private SharedPreferences users;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById can return the map view.
        setContentView(intiLayout());
        fullScreen(this);
        users=getSharedPreferences("Users",MODE_PRIVATE);
        edit=users.edit();
        mMapView = (MapView) findViewById(R.id.home_map);
        // The MapView must get onCreate with the saved state before setMylocation asks it for its
        // map.
        mMapView.onCreate(savedInstanceState);
        // Runs after users and edit are set, because the listener it installs writes through edit.
        getuserlocation();
        //初始化控件
        initView();
        initData();
    }

    public void getuserlocation() {
        AMapLocationListener mapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Only error code 0 stores coordinates and moves the camera; any other code is
                    // just logged, and a null location is ignored.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        latitude = amapLocation.getLatitude();//获取纬度
                        Log.i("hhhhhhhhhhhh", amapLocation.getLatitude() + "000000000000");
                        longitude = amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                         // Coordinates are stored as decimal strings, for example "39.9", and
                         // commit() writes them synchronously to the "Users" file.
                         edit.putString("latitude", ""+latitude+"");
                         edit.putString("longitude", ""+longitude+"");
                         edit.commit();
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAdCode();//地区编码
                        amapLocation.getAoiName();//获取当前定位点的AOI信息
                        lat = amapLocation.getLatitude();
                        lon = amapLocation.getLongitude();
                        // Centres the map on the fix at zoom 18, tilt 45 degrees and bearing 0.
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lon),
                                18, 45, 0)));
                        Log.i("pcw", "lat : " + lat + " lon : " + lon);
                        Log.i("pcw",
                                "Country : " + amapLocation.getCountry() + " province : " + amapLocation.getProvince()
                                        + " City : " + amapLocation.getCity() + " District : "
                                        + amapLocation.getDistrict());
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                    }
                }
            }
        };
        // The listener is attached before setMylocation reaches setUpMap, which starts the client,
        // so the first fix has somewhere to go.
        mapLocationClient = new AMapLocationClient(this);
        mapLocationClient.setLocationListener(mapLocationListener);
        setMylocation();
    }

    /**
     * 设置中心点和地图类型
     */
    private void setMylocation() {
        try {
            // Returning inside the try also skips setUpMap, so without a map view the location
            // client is never started.
            if (mMapView == null) {
                return;
            }
            if (map == null) {
                map = mMapView.getMap();
            }
            mUiSettings = map.getUiSettings();//实例化UiSettings类对象
            myLocationStyle = new MyLocationStyle();
            // Fully transparent stroke and fill hide the accuracy circle around the location
            // marker.
            myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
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

        // Reached even when the block above threw, because the catch swallows every exception.
        setUpMap();
    }

    private void setUpMap() {
        try {
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）

            // Applying the style again passes the interval and location type that were set after
            // the first setMyLocationStyle call.
            map.setMyLocationStyle(myLocationStyle);

            // In single-fix mode each startLocation call delivers one fix.
            mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
            mLocationOption.setWifiActiveScan(false);//设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setMockEnable(false);//设置是否允许模拟位置,默认为false，不允许模拟位置
            mLocationOption.setInterval(2000);//设置定位间隔,单位毫秒,默认为2000ms
            mapLocationClient.setLocationOption(mLocationOption);
            mapLocationClient.startLocation();//启动定位
            // Unless a fix has already been stored, lat and lon still hold 0.0 here, so the camera
            // starts at 0,0 until the listener moves it.
            LatLng desLatLng = new LatLng(lat, lon);
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(desLatLng,
                    18, 45, 0)));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }

    }

    @Override
    protected void initView() {
        replace_fram = (FrameLayout) findViewById(R.id.replace_fram);
        radiobutton1 = (RadioButton) findViewById(R.id.radiobutton1);
        radiobutton2 = (RadioButton) findViewById(R.id.radiobutton2);
        radiobutton3 = (RadioButton) findViewById(R.id.radiobutton3);
        radiogroups = (RadioGroup) findViewById(R.id.radiogroups);

        // The request fires if any one of the four checked permissions is missing, and it asks for
        // six, adding fine location and phone state.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);//自定义的code
        }
    }

    @Override
    protected void initData() {

        supportFragmentManager = getSupportFragmentManager();
        // One HomeFragment is added at once, so the frame is not empty before the first radio
        // change.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.replace_fram, new HomeFragment());
        fragmentTransaction.commit();
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        // Checked before the listener is attached, so this does not call showFragment.
        radiobutton1.setChecked(true);
        radiogroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.radiobutton1) {
                        showFragment(1);
                    } else if (checkedId == R.id.radiobutton2) {
                        int hasCameraPermission = ContextCompat.checkSelfPermission(HomeActivity.this,
                                Manifest.permission.CAMERA);
                        // Without camera permission the request goes out under code 4 and
                        // UnityActivity is not opened.
                        if (hasCameraPermission == PackageManager.PERMISSION_DENIED) {
                            //申请权限
                            ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    4);//自定义的code
                        } else {
                            //获得权限
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            try {
                                // A failed write is only printed; UnityActivity still opens.
                                readFileFromAssets();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Re-checking the first button runs this listener again with
                            // radiobutton1's id, which puts a new HomeFragment in the frame as
                            // UnityActivity starts.
                            radiobutton1.setChecked(true);
                            Intent intent = new Intent(HomeActivity.this, UnityActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Every other id, including radiobutton3, shows MineFragment.
                        showFragment(3);
                    }
            }
        });
    }

    /*
    点击跳到相应Fragment
     */
    private void showFragment(int i) {
        // Each call creates a fresh fragment instance, so fragment state is not kept between
        // switches; a value other than 1 or 3 begins a transaction and commits nothing.
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (i == 1) {
            fragmentTransaction.replace(R.id.replace_fram, new HomeFragment());
            fragmentTransaction.commit();
        } else if (i == 3) {
            fragmentTransaction.replace(R.id.replace_fram, new MineFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * Writes the stored userID as platform-encoded bytes to text.txt in the external storage root,
     * replacing any earlier content; with no userID stored it writes the string "false". Nothing
     * happens when storage is not mounted, and an IOException goes to the caller in initData.
     */
    private void readFileFromAssets() throws IOException {
        //无论是否有内存卡，都是返回内存的路径（可用空间大的内存路径）
        //内存卡判断，按理是不可能没有内存卡的，没有多半是没插内存卡
        if (isHaveSDCard()) {
            Log.i("hajajaj", "有");
            File file = new File(Environment.getExternalStorageDirectory().getPath());
            if (!file.exists()) {//文件夹不存在
                file.mkdirs();
            }
            String id = users.getString("userID", "false");
            byte [] bis=id.getBytes();
            ByteArrayOutputStream out=new ByteArrayOutputStream();
            File txtFile =new File(Environment.getExternalStorageDirectory(),"text.txt");
            //文件不存在，则创建并写入信息（直接使用FileOutputSteam写文件，如果文件不存则创建，如果已存在则覆盖（删掉原来文件，新建一个））
            FileOutputStream fileOutputStream =new FileOutputStream(txtFile);
            out.write(bis,0,bis.length);
            fileOutputStream.write(out.toByteArray());
            out.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            Log.i("pathasdasdasdasdasd",Environment.getExternalStorageDirectory().getPath() + "/text.txt");
        }
    }

    //判断sd卡是否存在
    private boolean isHaveSDCard() {
        // Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected int intiLayout() {
        // onCreate passes this layout to setContentView.
        return R.layout.activity_home;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 200 is handled here; results for code 4 from the camera tab reach only
        // the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first fix ran before the answer: locate again once it is known.
        if (requestCode == 200) {
            mapLocationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the same bundle that its onCreate receives.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The location client is released along with the map view.
        mapLocationClient.onDestroy();
    }
}
