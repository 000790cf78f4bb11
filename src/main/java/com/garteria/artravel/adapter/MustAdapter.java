/*
 * Shows scenic spots by name, reusing the string-list rows and click reporting of CityAdapter. The
 * names are copied once at construction.
 */
package com.garteria.artravel.adapter;

import android.content.Context;

import com.garteria.artravel.bean.ScenicSpots;

import java.util.ArrayList;
import java.util.List;

// 景点列表：每项显示景点名，点击回调同城市列表
public class MustAdapter extends CityAdapter {

    public MustAdapter(Context context, List<ScenicSpots.DataBean> data) {
        super(context, names(data));
    }

    /**
     * Lets callers pass a MustAdapter-typed listener; the overload below only hands it to the
     * base.
     */
    public interface onItemClickListener extends CityAdapter.onItemClickListener {
    }

    public void setOnItemClickLitsener(onItemClickListener listener) {
        super.setOnItemClickLitsener(listener);
    }

    /**
     * Copies names in order, so row i matches data.get(i); a null data list throws
     * NullPointerException.
     */
    private static ArrayList<String> names(List<ScenicSpots.DataBean> data) {
        ArrayList<String> names = new ArrayList<>();
        for (ScenicSpots.DataBean spot : data) {
            names.add(spot.getName());
        }
        return names;
    }
}
