// Stand-in for the AMap location SDK: with a location permission granted, reads the device's last
// known location (and, if asked, its Geocoder address) and hands it to the listener on the main
// thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Locates once, on the calling thread, and posts a single result; the option's onceLocation
     * and interval are never read. The AMap SDK instead locates in the background and, by default,
     * keeps sending a new location every interval until it is stopped.
     */
    public void startLocation() {
        final AMapLocation result = locate();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    /** Stops the client: a result still on its way is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(12, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (int i = 0; i < PROVIDERS.length; i++) {
                Location last = manager.getLastKnownLocation(PROVIDERS[i]);
                if (last != null) {
                    AMapLocation location = new AMapLocation(last);
                    location.locationType = i + 1;
                    if (option.needAddress) {
                        readAddress(location);
                    }
                    return location;
                }
            }
            return failure(4, "no location available");
        } catch (SecurityException e) {
            return failure(12, "no location permission");
        }
    }

    private void readAddress(AMapLocation location) {
        try {
            List<Address> found = new Geocoder(context)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                location.country = a.getCountryName();
                location.province = a.getAdminArea();
                location.city = a.getLocality();
                location.district = a.getSubLocality();
                location.street = a.getThoroughfare();
                location.streetNum = a.getSubThoroughfare();
                location.address = a.getAddressLine(0);
            }
        } catch (IOException e) {
            // no address: the fields stay empty
        }
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }
}
