/*
 * Builds the home screen: it inflates the layout, reads the saved city from the "Users"
 * preferences, shows it, and registers itself as the click listener of the entry buttons and
 * images. Every click goes through onClick, which maps the tapped view's id to an activity class
 * and hands it to openactivity to start. The view fields are filled in initView and only read
 * afterwards, so initView has to run before anything that touches them.
 */
package com.garteria.artravel.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garteria.artravel.R;
import com.garteria.artravel.activity.HelloActivity;
import com.garteria.artravel.activity.OpenGLActivity;
import com.garteria.artravel.activity.RouteActivity;
import com.garteria.artravel.activity.ScenicSpotsActivity;
import com.garteria.artravel.activity.SearchActivity;
import com.garteria.artravel.activity.TreasureActivity;

/**
 * 主页的Fragment
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    private RadioButton route_home;
    private RelativeLayout relativeLayout;
    private LinearLayout home_top;
    private ImageView hongbao_img;
    private RadioButton scenic_home;//景点
    private RadioButton quanjing_home;//全景
    private RadioButton cangbao;//藏宝
    private LinearLayout search_home;
    private ImageView guanggaotu;
    private SharedPreferences users;
    private String city;
    private TextView mycity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        // The same "Users" preference file is read by MineFragment; here only the "city" key is
        // used, and the fallback string is shown when no city has been stored yet.
        users = getActivity().getSharedPreferences("Users", getActivity().MODE_PRIVATE);
        city = users.getString("city", "天津");
        // initView runs first because initdata registers a listener on route_home, which stays
        // null until initView looks it up.
        initView(inflate);
        initdata();
        return inflate;
    }

    /**
     * route_home is the only view wired here; every other listener is registered inside initView.
     */
    private void initdata() {
        route_home.setOnClickListener(this);
    }

    private void initView(View view) {
        relativeLayout = (RelativeLayout) view.findViewById(R.id.homefragment_layout);
        home_top = (LinearLayout) view.findViewById(R.id.home_top);
        hongbao_img = (ImageView) view.findViewById(R.id.hongbao_img);
        route_home = (RadioButton) view.findViewById(R.id.route_home);
        scenic_home = (RadioButton) view.findViewById(R.id.scenic_home);
        quanjing_home = (RadioButton) view.findViewById(R.id.quanjing_home);
        cangbao = (RadioButton) view.findViewById(R.id.cangbao);
        search_home = (LinearLayout) view.findViewById(R.id.search_home);
        guanggaotu = (ImageView) view.findViewById(R.id.guanggaotu);
        mycity = (TextView) view.findViewById(R.id.mycity);
        search_home.setOnClickListener(this);
        quanjing_home.setOnClickListener(this);
        scenic_home.setOnClickListener(this);
        cangbao.setOnClickListener(this);
        guanggaotu.setOnClickListener(this);
        hongbao_img.setOnClickListener(this);
        // The outer layout gets this listener but has no case in onClick, so its taps do nothing.
        relativeLayout.setOnClickListener(this);
        // The city text is set once per view creation, so a city saved while this view exists
        // shows only after onCreateView runs again.
        mycity.setText(city);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by resource id, so a view registered with this listener reacts only if its
        // id has a case below.
        switch (v.getId()) {
            case R.id.hongbao_img://红包功能
                break;
            case R.id.route_home://路线

                openactivity(RouteActivity.class);
                break;
            case R.id.scenic_home://景点（包含热门景点、附近景点、景点搜索）
                openactivity(ScenicSpotsActivity.class);
                break;
            case R.id.quanjing_home://全景
                openactivity(OpenGLActivity.class);
                break;
            case R.id.cangbao://藏宝（复联地图）
                openactivity(TreasureActivity.class);
                break;
            case R.id.guanggaotu:
                openactivity(HelloActivity.class);
                break;
            case R.id.search_home://搜索城市
                openactivity(SearchActivity.class);
                break;
        }
    }

    //跳转
    public void openactivity(Class activityClass) {
        // The intent is built from the hosting activity, so this must only be called while the
        // fragment is attached; getActivity() returns null otherwise.
        Intent intent = new Intent(getActivity(), activityClass);
        startActivity(intent);
    }
}
