package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK (not served): a fix as {@link AMapLocationClient} reports it, a
 * platform {@link Location} plus the address parts that reverse geocoding filled in and an error
 * code (0 = success).
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String adCode = "";
    private String address = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String street = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /**
     * The SDK's AMapLocation has a public setter for each field, such as setErrorCode and setCity,
     * but here only classes in this package can fill them.
     */
    void setError(int code, String info) {
        errorCode = code;
        errorInfo = info;
    }

    void setAddressParts(String adCode, String address, String city, String cityCode, String district, String street) {
        this.adCode = adCode;
        this.address = address;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    /** 1 = good GPS signal: the stand-in's fixes come from a set position. */
    public int getGpsAccuracyStatus() {
        return 1;
    }
}
