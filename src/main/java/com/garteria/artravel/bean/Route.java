/*
 * Maps a route reply: normal holds unlit places and data holds the user's lit places, both with
 * name and string coordinates. data can be null, so callers must check it before use.
 */
package com.garteria.artravel.bean;

import java.util.List;

// 路线：normal 为未点亮的地点，data 为用户点亮的地点（没有时为 null）
public class Route {
    private List<NormalBean> normal;
    private List<DataBean> data;

    public List<NormalBean> getNormal() {
        return normal;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * latitude and longitude are strings, so callers must parse them before use.
     */
    public static class NormalBean {
        private String name;
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    // 用户点亮的地点，与常规点同样的字段
    public static class DataBean extends NormalBean {
    }
}
