/*
 * Maps a treasure reply whose data is a list of strings.
 */
package com.garteria.artravel.bean;

import java.util.List;

// 宝藏列表 {"data":["1","2"]}
public class Treasure {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
