/*
 * Shows three fragment pages in a ViewPager, linked to a TabLayout, with a return button that
 * closes the screen. onCreate sets the layout from intiLayout, binds views with ButterKnife, then
 * calls initState, initView and initData in that order.
 */
package com.garteria.artravel.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garteria.artravel.R;
import com.garteria.artravel.adapter.ScenicAdapter;
import com.garteria.artravel.base.BaseActivity;
import com.garteria.artravel.fragment.MustFragment;
import com.garteria.artravel.fragment.OnlineCelebrityFragment;
import com.garteria.artravel.fragment.TenFragment;

import java.util.ArrayList;

/**
 * The click listener is registered only on the return button.
 */
public class ScenicSpotsActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout scen_return;
    private TabLayout near_tab;
    private ViewPager scenic_vip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the intiLayout override below.
        setContentView(intiLayout());
        ButterKnife.bind(this);
        initState();
        initView();
        initData();

    }

    @Override
    protected void initView() {
        scen_return = (RelativeLayout) findViewById(R.id.scen_return);
        near_tab = (TabLayout) findViewById(R.id.near_tab);
        scenic_vip = (ViewPager) findViewById(R.id.scenic_vip);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Page titles and fragments are parallel lists: the title at index i labels the fragment
        // at index i.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        names.add("必游推荐");
        names.add("津门十景");
        names.add("网红街区");
        fragments.add(new MustFragment());
        fragments.add(new TenFragment());
        fragments.add(new OnlineCelebrityFragment());
        near_tab.addTab(near_tab.newTab().setText("必游推荐"));
        near_tab.addTab(near_tab.newTab().setText("津门十景"));
        near_tab.addTab(near_tab.newTab().setText("网红街区"));
        Log.i("asdasdasd", "asdasdasdad");
        // The tabs are linked to the pager before the adapter is set on it.
        near_tab.setupWithViewPager(scenic_vip);
        // The adapter receives both lists and serves the pages in list order.
        ScenicAdapter adapter = new ScenicAdapter(supportFragmentManager, fragments, names);
        scenic_vip.setAdapter(adapter);
        scen_return.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_scenic_spots;
    }


    /**
     * Finishes without checking the view, because the return button is the only view using this
     * listener.
     */
    @Override
    public void onClick(View view) {
        finish();

    }
}
