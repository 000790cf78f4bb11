/*
 * Maps the city list JSON: a list of objects holding only area_name.
 */
package com.garteria.artravel.bean;

import java.util.List;

// 城市列表 {"citys":[{"area_name":".."}]}
public class Citys {
    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean {
        private String area_name;

        public String getArea_name() {
            return area_name;
        }
    }
}
