/*
 * Maps a scenic-spot list reply into DataBean objects, one per spot, each exposing its fields
 * through getters.
 */
package com.garteria.artravel.bean;

import java.util.List;

// 景点列表 {"data":[{...}]}
public class ScenicSpots {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field, including coordinates and the image address in src, is a string; a field
     * missing from the JSON stays null.
     */
    public static class DataBean {
        private String name;
        private String src;
        private String tourWay;
        private String opening;
        private String ticket;
        private String traffic;
        private String time;
        private String telephone;
        private String detailed;
        /**
         * A reader needing numbers must parse these, as NaviActivity does with Double.valueOf on
         * its extras.
         */
        private String latitude;
        private String longitude;

        public String getName() {
            return name;
        }

        public String getSrc() {
            return src;
        }

        public String getTourWay() {
            return tourWay;
        }

        public String getOpening() {
            return opening;
        }

        public String getTicket() {
            return ticket;
        }

        public String getTraffic() {
            return traffic;
        }

        public String getTime() {
            return time;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
