/*
 * Holds one place from an AMap input-tip search (name, address, district, area code, coordinates
 * and POI id) together with a checked flag, so a list can mark the selected entry through the
 * Checkable interface. trans builds an entry from a Tip, and AddressData.transFromSearchData turns
 * a chosen entry into an AddressData.
 */
package com.melririx.watercameralib.data;

import android.widget.Checkable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;

import w6.BaseLocationBean;

public class SearchData extends BaseLocationBean implements Checkable {

    private String adcode;      // 位置区域码
    private String address;     // 详细位置
    private String district;    // 区域
    /**
     * Not filled by trans; the caller sets it, and AddressData.transFromSearchData copies it into
     * AddressData.key.
     */
    private String key;         // 自定义key键
    private double latitude;    // 纬度
    private double longitude;   // 经度
    private String name;        // 位置名称
    private String poiID;       // 建筑物id
    /**
     * Starts unchecked; only setChecked and toggle change it.
     */
    private boolean mChecked = false;

    public String getAdcode() {
        return adcode;
    }

    public SearchData setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public SearchData setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public SearchData setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getKey() {
        return key;
    }

    public SearchData setKey(String key) {
        this.key = key;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public SearchData setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public SearchData setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getName() {
        return name;
    }

    public SearchData setName(String name) {
        this.name = name;
        return this;
    }

    public String getPoiID() {
        return poiID;
    }

    public SearchData setPoiID(String poiID) {
        this.poiID = poiID;
        return this;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked rather than writing the field, so a subclass that overrides
        // setChecked also sees toggles.
        setChecked(!mChecked);
    }

    public static SearchData trans(Tip tip) {
        SearchData data = new SearchData();
        data.setPoiID(tip.getPoiID());
        data.setName(tip.getName());
        data.setAddress(tip.getAddress());
        data.setAdcode(tip.getAdcode());
        LatLonPoint point = tip.getPoint();
        // A tip without a point leaves latitude and longitude at 0.0; the other fields are copied
        // exactly as the tip returns them.
        if (point != null) {
            data.setLongitude(point.getLongitude());
            data.setLatitude(point.getLatitude());
        }
        data.setDistrict(tip.getDistrict());
        return data;
    }
}
