/*
 * Stores one location (coordinates, altitude, address text, city and area codes, plus an optional
 * name and list key) and converts it from an AMap location fix or a SearchData search result. Two
 * separate snapshots, a fake address and a real location, are kept as strings under their own keys
 * in the private "initpolicy" SharedPreferences. Each getter parses its string back with Gson, so
 * the round trip depends on the inherited toString producing JSON that Gson can read into
 * AddressData. Setters return this so calls can be chained.
 */
package com.melririx.watercameralib.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;

import w6.BaseLocationBean;

/**
 * Description : 地址信息
 */
public class AddressData extends BaseLocationBean {

    private static final String TAG = "AddressData";
    private String adCode;  //行政区编码
    private String address;  //详细地址
    private double altitude;  //海拔
    private String city;  //城市

    private String cityCode;  //城市代码
    private String key;  //列表id

    private double latitude;  //纬度
    private double longitude;  //经度
    private String name;  //位置名

    public AddressData() {
    }

    public AddressData(String city, String address, double longitude, double latitude) {
        this.city = city;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Reads the fake-address snapshot. When nothing has been stored yet, it parses the toString of
     * a blank AddressData instead, so the caller gets a newly parsed object and not the stored
     * instance.
     */
    public static AddressData getFakeAddressData(Context context){
        SharedPreferences preferences = context.getSharedPreferences("initpolicy", Context.MODE_PRIVATE);
        String data = preferences.getString("FakeAddressData", new AddressData().toString());

        return new Gson().fromJson(data, AddressData.class);
    }

    public static AddressData getLocationData(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("initpolicy", Context.MODE_PRIVATE);
        String data = preferences.getString("LocationData", new AddressData().toString());
        return new Gson().fromJson(data, AddressData.class);
    }

    /**
     * A null argument is replaced by a blank AddressData, so the key is always written. apply()
     * updates the in-memory preferences at once and writes to disk in the background, so a
     * following getFakeAddressData in the same process already sees the new value.
     */
    public static void setFakeAddressData(Context context, AddressData data){
        if (data == null) {
            data = new AddressData();
        }
        SharedPreferences preferences = context.getSharedPreferences("initpolicy", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("FakeAddressData", data.toString());
        edit.apply();
    }

    /**
     * Same null handling and apply() write as setFakeAddressData, but under the "LocationData" key
     * that getLocationData reads.
     */
    public static void setLocationData(Context context, AddressData data) {
        if (data == null) {
            data = new AddressData();
        }
        SharedPreferences preferences = context.getSharedPreferences("initpolicy", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("LocationData", data.toString());
        edit.apply();
    }

    /**
     * Copies coordinates, address, city, city code, area code and altitude from the fix; name and
     * key stay null.
     */
    public static AddressData transFromAMapLocation(AMapLocation location) {
        AddressData data = new AddressData();
        data.setLatitude(location.getLatitude());
        data.setLongitude(location.getLongitude());
        data.setAddress(location.getAddress());
        data.setCity(location.getCity());
        data.setCityCode(location.getCityCode());
        data.setAdCode(location.getAdCode());
        data.setAltitude(location.getAltitude());
        return data;
    }

    public static AddressData transFromSearchData(SearchData data) {
        AddressData addressData = new AddressData();
        addressData.setLatitude(data.getLatitude());
        addressData.setLongitude(data.getLongitude());
        // The address text is the district followed by the address with no separator, so district
        // "A区" and address "B路" give "A区B路". String.format writes a null part as the text "null".
        // City, city code and altitude are not copied and keep their defaults.
        addressData.setAddress(String.format("%s%s", data.getDistrict(), data.getAddress()));
        addressData.setAdCode(data.getAdcode());
        addressData.setName(data.getName());
        addressData.setKey(data.getKey());
        return addressData;
    }


    public String getAdCode() {
        return adCode;
    }

    public AddressData setAdCode(String adCode) {
        this.adCode = adCode;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public AddressData setAddress(String address) {
        this.address = address;
        return this;
    }

    public double getAltitude() {
        return altitude;
    }

    public AddressData setAltitude(double altitude) {
        this.altitude = altitude;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressData setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCityCode() {
        return cityCode;
    }

    public AddressData setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String getKey() {
        return key;
    }

    public AddressData setKey(String key) {
        this.key = key;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public AddressData setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public AddressData setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getName() {
        return name;
    }

    public AddressData setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The location counts as empty only when the address is null or empty and at least one
     * coordinate is exactly 0. Latitude 30, longitude 0 and address "" give true, while both
     * coordinates 0 with address "X" give false.
     */
    public boolean isEmpty() {
        return (longitude == 0 || latitude == 0) && TextUtils.isEmpty(address);
    }
}
