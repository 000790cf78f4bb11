// Stand-in for the AMap map SDK: a line drawn on the map (only the type is used).
package com.amap.api.maps.model;

public final class Polyline {
}
