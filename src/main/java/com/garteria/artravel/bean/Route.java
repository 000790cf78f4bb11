package com.garteria.artravel.bean;

import java.util.List;

// 路线：normal 为常规点，data 为附加点
public class Route {
    private List<NormalBean> normal;
    private List<DataBean> data;

    public List<NormalBean> getNormal() {
        return normal;
    }

    public List<DataBean> getData() {
        return data;
    }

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

    public static class DataBean {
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
}
