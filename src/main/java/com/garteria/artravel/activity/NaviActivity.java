/*
 * Centres an AMap map on coordinates passed in as string extras and puts a marker there. The
 * MapView is fetched and given the saved state in onCreate before initView calls getMap, so that
 * order must stay. Return closes the screen.
 */
package com.garteria.artravel.activity;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;

/**
 * 导航页：地图以传入的 "latitude"/"longitude" 为中心，并在该处标记。
 */
public class NaviActivity extends BaseActivity {

    private MapView naviMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        naviMap = (MapView) findViewById(R.id.navi_map);
        // MapView has to get its own onCreate with the saved state before its map is used in
        // initView.
        naviMap.onCreate(savedInstanceState);
        initState();
        initView();
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_navi;
    }

    @Override
    protected void initView() {
        findViewById(R.id.navi_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras must be decimal strings such as "39.12": a missing one makes Double.valueOf
        // throw NullPointerException, and a non-numeric one throws NumberFormatException.
        LatLng latLng = new LatLng(Double.valueOf(getIntent().getStringExtra("latitude")),
                Double.valueOf(getIntent().getStringExtra("longitude")));
        AMap map = naviMap.getMap();
        // CameraPosition takes target, zoom 18, tilt 45 degrees and bearing 0, giving a close,
        // tilted view facing north.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 45, 0)));
        map.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.xiaodian))
                .position(latLng));
    }

    @Override
    protected void initData() {

    }
}
