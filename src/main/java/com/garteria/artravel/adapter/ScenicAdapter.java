/*
 * Feeds a ViewPager from two lists the caller builds: fragments give the pages and their count,
 * titles give the tab labels by the same index.
 */
package com.garteria.artravel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

// 景点页的 ViewPager 适配器，标题与 fragment 顺序一致
public class ScenicAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public ScenicAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments; a shorter list throws
        // IndexOutOfBoundsException when the pager asks for that title.
        return titles.get(position);
    }
}
