// Stand-in for AMap's location client (no location device can be had here): startLocation() reports, later on the main
// looper, one fix at the position set in System properties amap.latitude / amap.longitude, with amap.province and
// amap.city as its address; with no position set it reports error 12 (no location source).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation();
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) {
            location.errorCode = 12;
            location.errorInfo = "no location source: amap.latitude and amap.longitude are not set";
        } else {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            if (option.needAddress) {
                location.province = System.getProperty("amap.province", "");
                location.city = System.getProperty("amap.city", "");
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
