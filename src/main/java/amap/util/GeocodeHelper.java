/*
 * Starts an asynchronous reverse-geocoding lookup for one map position. reverseGeocode builds a
 * GeocodeSearch, registers a listener on it and then submits a RegeocodeQuery. Results arrive
 * later in the listener callbacks, and nothing is returned to the caller.
 */
package amap.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * 地理编码工具类
 */
public class GeocodeHelper {

    public static final String TAG = "AmapUtil";

    public final void reverseGeocode(Context context, LatLng latLng) {
        GeocodeSearch geocodeSearch;
        try {
            // If construction fails, the stack trace is printed and the method returns without
            // issuing any query.
            geocodeSearch = new GeocodeSearch(context);
        } catch (Exception e) { // the served search SDK's constructor declares no AMapException
            e.printStackTrace();
            return;
        }

        // The listener is set before the query is submitted, so the asynchronous result already
        // has a receiver when it arrives.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                // Both callbacks treat 1000 as success; any other code, or a null result, skips
                // reading the result.
                if (rCode == 1000 && geocodeResult != null) {
                    geocodeResult.getGeocodeQuery();
                    // 地理编码查询结果
                    GeocodeAddress address = (GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0);
                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                if (rCode != 1000 || regeocodeResult == null) {
                    new StringBuilder().append("onRegeocodeSearched() 获取地址和海拔信息失败，错误码： ").append(rCode);
                    return;
                }

                // Checks for a null address object and for a null formatted string before the
                // address is read.
                if (regeocodeResult.getRegeocodeAddress() != null
                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                    String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    new StringBuilder().append("onRegeocodeSearched() 地址：").append(address).append("，海拔：").append(rCode).append("米");
                }
            }
        });

        // Lat/Lon, search range
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // The point is sent with a radius of 200 and the coordinate-type string "autonavi".
        // getFromLocationAsyn returns at once, and the result comes back through
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F, "autonavi");

        geocodeSearch.getFromLocationAsyn(query);
    }
}
