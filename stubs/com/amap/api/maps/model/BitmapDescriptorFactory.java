// Stand-in for the AMap map SDK: makes marker icons from drawable resources.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        // The SDK decodes the resource into a bitmap; this keeps only the id.
        return new BitmapDescriptor(resId);
    }
}
