// Stand-in for the AMap map SDK: how the user's own position is drawn, kept as given.
package com.amap.api.maps.model;

/**
 * Settings are only stored, and nothing draws the user's position, unlike in the AMap SDK.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int strokeColor;
    private int radiusFillColor;
    private boolean showMyLocation;
    private long interval;
    private int myLocationType;

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
