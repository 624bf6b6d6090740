package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (not served): the listener the client reports each fix to.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
