// Stand-in for AMap's location listener (no location device can be had here): how AMapLocationClient reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
