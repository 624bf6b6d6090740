package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (not served): the client's request options that the callers set.
 */
public class AMapLocationClientOption {
    /**
     * The SDK's enum also has Battery_Saving and Device_Sensors, but only Hight_Accuracy exists
     * here.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    long interval = 2000L;
    boolean onceLocation;
    boolean needAddress = true;

    /** The set position is the only source, so every mode gives the same fix. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Each fix is read afresh from the setting, so there is no cache to switch. */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }
}
