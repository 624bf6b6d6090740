/*
 * Base class for watermark views that fill their data models with position and weather. A location
 * client is started in onUpdate, either by initData when no stored fake address exists or by
 * startLocation. The first successful fix records the ad code and requests weather for it.
 * fetchWeather writes the first live report into the weather and temp fields and pushes them into
 * the shared data models. Subclasses call the setter helpers to copy values from an AMapLocation
 * into a TextView and its WaterMarkTypeModel, and the format helpers to turn stored strings into
 * display text.
 */
package com.melririx.watercameralib.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.vellavex.util.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.melririx.watercameralib.data.AddressData;
import com.melririx.watercameralib.data.WaterMarkData;
import com.melririx.watercameralib.data.WaterMarkTypeModel;
import com.melririx.watercameralib.net.APIFunctions;
import com.melririx.watercameralib.net.BaseObserver;
import com.melririx.watercameralib.net.BaseWeatherModel;
import com.melririx.watercameralib.net.LiveModel;
import com.melririx.watercameralib.net.RetrofitFactory_amap;

import java.text.DecimalFormat;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import com.amap.api.location.AMapLocationClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.executor.ToastUtil;

/**
 * Abstract watermark view that adds location and weather state on top of BaseWatermarkView;
 * subclasses render the fields through the setter helpers below.
 */
public abstract class BaseLocationWatermarkView extends BaseWatermarkView {
    public static final String TAG2 = "BaseLocationSyView";
    public String weather = "";
    /**
     * Ad code of the first successful fix, or of the fake address; once set, later fixes are
     * ignored by onLocationChanged.
     */
    public String adCode;
    /**
     * Raw temperature number from the weather report; getTemp adds the unit or returns loading
     * text while it is empty.
     */
    public String temp = "";
    public String direction = "";
    public String extraInfo = "";
    /**
     * Cleared only after a weather report with at least one live entry has been applied.
     */
    public boolean needsWeather = true;//是否需要天气数据

    public AddressData addressData;
    /**
     * Constructors without a shapeType pass 0 on to the matching constructor that takes one.
     */
    public BaseLocationWatermarkView(Context context, WaterMarkData positionViewData) {
        this(context, positionViewData, 0);
    }

    public BaseLocationWatermarkView(Context context, @Nullable AttributeSet attrs, WaterMarkData positionViewData) {
        this(context, attrs, positionViewData, 0);
    }

    public BaseLocationWatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData positionViewData) {
        this(context, attrs, defStyleAttr, positionViewData, 0);
    }

    public BaseLocationWatermarkView(Context context, WaterMarkData positionViewData, int shapeType) {
        super(context, positionViewData, shapeType);
    }

    public BaseLocationWatermarkView(Context context, @Nullable AttributeSet attrs, WaterMarkData positionViewData, int shapeType) {
        super(context, attrs, positionViewData, shapeType);
    }

    public BaseLocationWatermarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, WaterMarkData positionViewData, int shapeType) {
        super(context, attrs, defStyleAttr, positionViewData, shapeType);
    }

    /**
     * 定位回调，定位成功后记录位置并获取天气
     *
     * @param aMapLocation
     */
    private void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is the success case; a null location or any other code goes to the failure
        // branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {//可在其中解析amapLocation获取相应内容。
            // Only the first successful fix is handled, since adCode stays non-empty afterwards;
            // with a 2000 ms interval the later callbacks do nothing here.
            if (TextUtils.isEmpty(adCode)){
                adCode = aMapLocation.getAdCode();
                // dataPending is inherited; only while it is set is the fix stored through
                // setLocationStr.
                if (dataPending.get()){
                    setLocationStr(aMapLocation);
                }
                LogUtil.debug(TAG2, "aMapLocation:" + aMapLocation);//定位成功回调信息
                //获取天气
                if (TextUtils.isEmpty(temp) || "°C".equals(temp)){
                    fetchWeather(aMapLocation.getAdCode());
                }
            }
        } else {
            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
            if (aMapLocation != null) {
                String errInfo = aMapLocation.getErrorInfo();
                LogUtil.error(TAG2, "location errorCode :" + aMapLocation.getErrorCode());
                LogUtil.error(TAG2, "location errorInfo :" + errInfo);
            }
            // On failure the client is stopped and destroyed through onDataRefresh, so no further
            // fixes arrive until onUpdate runs again.
            onDataRefresh();
        }
    }

    /**
     * 获取天气
     *
     * @param adCode
     */
    public final void fetchWeather(String adCode) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the field and model updates below happen on the UI thread.
        RetrofitFactory_amap.getInstence().create(APIFunctions.class).getWeather(adCode, "YOUR_AMAP_WEB_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseWeatherModel>() {
                    @Override
                    public void onNext(BaseWeatherModel baseWeatherModel) {
                        LogUtil.debug(TAG2, "baseWeatherModel:" + new Gson().toJson(baseWeatherModel));
                        List<LiveModel> lives = baseWeatherModel.getLives();
                        // An empty or missing lives list leaves weather, temp and needsWeather
                        // unchanged.
                        if (lives != null && lives.size() > 0) {
                            weather = lives.get(0).getWeather().trim();
                            temp = lives.get(0).getTemperature();
                            needsWeather = false;
                            // Copies the new values into the data models before the subclass hook
                            // runs, so onWeatherUpdated already sees updated models.
                            refreshWeatherModels(BaseLocationWatermarkView.this);
                            onWeatherUpdated();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver handles the error first; the fields keep their previous
                        // values.
                        super.onError(e);
                        e.printStackTrace();
                    }
                });
    }

    public static void refreshWeatherModels(BaseLocationWatermarkView baseLocationWatermarkView) {
        baseLocationWatermarkView.applyWeatherToModels();
    }

    /**
     * Uses the getters, so an absent temperature is written as the loading text rather than an
     * empty string.
     */
    public final void applyWeatherToModels(){
        data.getWeather().setContent(getWeather());
        data.getTemp().setContent(getTemp());
    }

    /**
     * Hook for subclasses, called on the main thread after a weather report has been applied.
     */
    public void onWeatherUpdated(){}

    /**
     * Adding 720 keeps the dividend non-negative for angles from -720 up, so the result lies in 0
     * to 360; for example -30 gives 690 % 360 = 330.
     */
    public final float normalizeAngle(float angle) {
        return (angle + 720.0F) % 360.0F;
    }

    public void stopLocationUpdates() {
        onDataRefresh();
    }

    /**
     * An altitude of exactly 0 counts as unknown: the text and the model content are both set to
     * empty; 12.5 shows "海拔:12.5m" and stores "12.5".
     */
    public void setAltitude(TextView textView, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        String altitude = "";
        if (aMapLocation.getAltitude() == 0){
            textView.setText(altitude);
        } else {
            altitude = aMapLocation.getAltitude() + "";
            textView.setText(String.format("海拔:%sm", altitude));
        }
        positionViewData.setContent(altitude);
    }

    public void setDirection2(TextView textView, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        int gpsAccuracyStatus = aMapLocation.getGpsAccuracyStatus();
        new StringBuilder().append("setDirection() locationType = ").append(gpsAccuracyStatus);
        float bearing = aMapLocation.getBearing();
        // The model keeps the raw bearing number, while the TextView shows the named direction
        // text from formatDirection.
        positionViewData.setContent(bearing + "");
        textView.setText(formatDirection(bearing));
    }

    /**
     * Besides the given model, also updates the longitude model and the longitude half of the
     * combined "lat&&long" model; for example 120.123456 is shown as "120.1235°E".
     */
    public void setLongitude(TextView textView1, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        String lang = aMapLocation.getLongitude() + "";
        positionViewData.setContent(lang);//单独设置经纬度
        setLatAndLangFromLang(lang);
        textView1.setText(formatLongitude(lang));
    }

    /**
     * The combined content uses "&&" as separator, for example "30.1&&120.2", which formatLatLong
     * shows as "30.1000°N 120.2000°E".
     */
    public void setLatitudeAndLongitude(TextView textView2, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        //也设置经度、纬度字段
        data.getLatitude().setContent(aMapLocation.getLatitude() + "");
        data.getLangitude().setContent(aMapLocation.getLongitude() + "");
        String latLong = aMapLocation.getLatitude() + "&&" + aMapLocation.getLongitude();
        positionViewData.setContent(latLong);
        textView2.setText(formatLatLong(latLong));
    }

    /**
     * Same as setLatitudeAndLongitude, except the combined value goes into the data's LatAndLong
     * model instead of a model passed in by the caller.
     */
    public void setLatLongText(TextView textView2, AMapLocation aMapLocation) {
        //也设置经度、纬度字段
        String latContent = aMapLocation.getLatitude() + "";
        String longContent = aMapLocation.getLongitude() + "";

        new StringBuilder().append("setLatLangNew(),latContent = ").append(latContent);
        new StringBuilder().append("setLatLangNew(),longContent = ").append(longContent);

        data.getLatitude().setContent(latContent);
        data.getLangitude().setContent(longContent);
        String latLong = aMapLocation.getLatitude() + "&&" + aMapLocation.getLongitude();
        new StringBuilder().append("setLatLangNew(),latLong = ").append(latLong);
        data.getLatAndLong().setContent(latLong);
        textView2.setText(formatLatLong(latLong));
    }

    /**
     * 带前缀展示经纬度
     * @param textView2
     * @param aMapLocation
     */
    public void setLatLongTextWithPrefix(TextView textView2, AMapLocation aMapLocation,String prefix) {
        //也设置经度、纬度字段
        String latContent = aMapLocation.getLatitude() + "";
        String longContent = aMapLocation.getLongitude() + "";

        new StringBuilder().append("setLatLangNew(),latContent = ").append(latContent);
        new StringBuilder().append("setLatLangNew(),longContent = ").append(longContent);

        data.getLatitude().setContent(latContent);
        data.getLangitude().setContent(longContent);
        String latLong = aMapLocation.getLatitude() + "&&" + aMapLocation.getLongitude();
        new StringBuilder().append("setLatLangNew(),latLong = ").append(latLong);
        data.getLatAndLong().setContent(latLong);
        // The prefix is shown only in the TextView; the stored models hold plain numbers.
        textView2.setText(prefix + formatLatLong(latLong));
    }

    /**
     * Mirror of setLongitude: updates the latitude model and the part before "&&" of the combined
     * model.
     */
    public void setLatitude(TextView textView3, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        String lat = aMapLocation.getLatitude() + "";
        positionViewData.setContent(lat);
        setLatAndLangFromLat(lat);
        textView3.setText(formatLatitude(lat));
    }

    public void setPosition(TextView textView4, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        setLocationText(textView4, positionViewData, aMapLocation,"");
    }

    /**
     * Joins city, district and street with "."; for example, with a prefix of "地点:", the parts
     * "A", "B" and "C" give "地点:A.B.C". When the city is empty the model content is left unchanged
     * and only the loading text is shown.
     */
    public void setLocationText(TextView textView4, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation,String prefix) {
        String province = aMapLocation.getCity();
        String city = aMapLocation.getDistrict();
        String address = aMapLocation.getStreet();
        if (!TextUtils.isEmpty(province)) {
            address = prefix + province + "." + city + "." + address;
            positionViewData.setContent(address);
            textView4.setText(address);
        } else {
            textView4.setText( prefix + "获取中...");
        }
    }


    public void setAddress(TextView textView4, WaterMarkTypeModel positionViewData) {
        setAddressWithPrefix(textView4, positionViewData, "");
    }

    /**
     * Reads addressData, which setAddressDataByFake assigns; an empty address shows the loading
     * text and leaves the model unchanged.
     */
    public void setAddressWithPrefix(TextView textView4, WaterMarkTypeModel positionViewData, String prefix) {
        String address = addressData.getAddress();
        if (!TextUtils.isEmpty(address)) {
            positionViewData.setContent(address);
            textView4.setText(prefix + address);
        } else {
            textView4.setText(prefix + "获取中...");
        }
    }


    /**
     * The location argument is not read; the text comes from the stored temp field via getTemp.
     */
    public void setTemp(TextView textView6, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        textView6.setText(getTemp());
        positionViewData.setContent(getTemp());
    }

    public void setWeather(TextView textView7, WaterMarkTypeModel positionViewData, AMapLocation aMapLocation) {
        textView7.setText(getWeather());
        positionViewData.setContent(getWeather());
    }

    public String formatDirection(float direction) {
        new StringBuilder().append("updateDirection(), bearing = ").append(direction);
        String directionText = String.format("%.1f°", direction);
        // Each 45-degree sector is tested with open bounds; for example 90 falls in 67.6 to 112.4
        // and gives "东".
        String directionName = direction > 67.6F && direction < 112.4F ? "东" :
                direction > 112.6F && direction < 157.5F ? "东南" :
                        direction > 22.6F && direction < 67.4F ? "东北" :
                                direction > 247.6F && direction < 292.4F ? "西" :
                                        direction > 202.6F && direction < 247.4F ? "西南" :
                                                direction > 292.6F && direction < 337.5F ? "西北" :
                                                        "北";

        // South and north are decided in a second step that overrides the first; for example 180
        // gives "南" and 350 gives "北", so 180 formats as "南:方位角: 180.0°".
        directionName = direction > 157.6F && direction < 202.4F ? "南" :
                direction < 22.4 || direction > 337.4F ? "北" : directionName;

        Pair pair = new Pair<>(directionName, directionText);
        return String.format("%s:方位角: %s", pair.first, pair.second);
    }

    public String getDirection() {
        return direction;
    }

    public String getTemp() {
        // An empty temp gives the loading text; "23" gives "23°C".
        return TextUtils.isEmpty(temp) ? "加载中..." :  temp + "°C";
    }

    public String getWeather() {
        return weather;
    }

    @Override
    public void onUpdate() {
        try {
            // The client is kept in the inherited pendingTask field so that onDataRefresh can stop
            // and destroy it later.
            pendingTask = new AMapLocationClient(context);
            pendingTask.setLocationListener(aMapLocation -> this.onLocationChanged(aMapLocation));
            //声明 AMapLocationClientOption 对象
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            //设置定位模式为 AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous high-accuracy fixes every 2000 ms, with address details and cached
            // positions allowed.
            locationOption.setInterval(2000L);
            locationOption.setOnceLocation(false);
            locationOption.setNeedAddress(true);
            locationOption.setLocationCacheEnable(true);
            //设置定位参数
            pendingTask.setLocationOption(locationOption);
            pendingTask.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            // Creating or starting the client can throw; the message is shown to the user and no
            // client is started.
            ToastUtil.showShortToast(context,e.getMessage());
        }

    }

    @Override
    public void onDataRefresh() {
        // Stops and releases the client; a null client, for example before onUpdate has run, is
        // skipped.
        if (pendingTask != null){
            pendingTask.stopLocation();
            pendingTask.onDestroy();
        }
    }

    /**
     * 有补丁地址数据时直接使用，否则开始定位
     */
    @Override
    public void initData() {
        // Stored fake address data takes the place of live positioning: when it is present and not
        // empty, no location client is started.
        AddressData tempAddressData = AddressData.getFakeAddressData(context);
        new StringBuilder().append("tryGetLocationDatas(), fakeAddressData = ").append(tempAddressData);
        if (tempAddressData == null || tempAddressData.isEmpty()) {//无补丁数据
            startLocation();//开始定位
        } else {
            String adCode = tempAddressData.getAdCode();
            // Weather is fetched only when the fake data carries an ad code; without one the
            // weather fields keep their defaults.
            if (!TextUtils.isEmpty(adCode)) {
                fetchWeather(adCode);
            }
            setAddressDataByFake(tempAddressData);
        }
    }



    /**
     * 处理外部传入的补丁对象
     * @param tempAddressData
     */
    public void setAddressDataByFake(AddressData tempAddressData) {
        addressData = tempAddressData;
        data.getLocation().setContent(addressData.getAddress());
        //静态地址的经纬度用"&&"隔开
        data.getLatAndLong().setContent(String.format("%f&&%f", addressData.getLatitude(), addressData.getLongitude()));
        data.getLatitude().setContent(addressData.getLatitude() + "");
        data.getLangitude().setContent(addressData.getLongitude() + "");

    }

    public void setLatAndLangFromLang(String lang){

        new StringBuilder().append("setLatAndLangFromLang(),lang = ").append(lang);

        data.getLangitude().setContent(lang);
        WaterMarkTypeModel latAndLong = data.getLatAndLong();
        String oldLatlangContent = latAndLong.getContent();
        // The longitude goes after "&&". Empty content, or content without "&&", becomes "&&" plus
        // the longitude. Content with "&&" keeps the part up to "&&", so "30.1&&" or
        // "30.1&&99.0" becomes "30.1&&120.2".
        if (TextUtils.isEmpty(oldLatlangContent)) {//标签空字符串时
            oldLatlangContent = "&&" + lang;
        } else if (oldLatlangContent.contains("&&")) {//标签含"&&"
            oldLatlangContent = oldLatlangContent.substring(0, oldLatlangContent.indexOf("&&") + 2) + lang;
        } else {
            oldLatlangContent = "&&" + lang;
        }
        latAndLong.setContent(oldLatlangContent);
    }

    /**
     * Latitude goes before "&&": empty content, or content without "&&", becomes the latitude plus
     * "&&", while "&&120.2" with latitude 30.1 becomes "30.1&&120.2".
     */
    public void setLatAndLangFromLat(String lat){

        new StringBuilder().append("setLatAndLangFromLat(),lat = ").append(lat);

        data.getLatitude().setContent(lat);
        WaterMarkTypeModel latAndLong = data.getLatAndLong();
        String oldLatlangContent = latAndLong.getContent();
        if (TextUtils.isEmpty(oldLatlangContent)) {//标签空字符串时
            oldLatlangContent = lat + "&&";
        } else if (oldLatlangContent.contains("&&")) {//标签含"&&"
            oldLatlangContent = lat + oldLatlangContent.substring(oldLatlangContent.indexOf("&&"));
        } else {
            oldLatlangContent = lat + "&&";
        }
        latAndLong.setContent(oldLatlangContent);

    }

    @Override
    public void setLocationStr(AMapLocation location) {
        // Keeps the fix in the inherited location field.
        this.location = location;
        String province = location.getCity();
        String city = location.getDistrict();
        String address = location.getStreet();
        new StringBuilder().append("setLocationStr()，localStr = ").append(province + "." + city + "." + address);
    }

    /**
     * Public entry to start positioning; it simply runs onUpdate.
     */
    public final void startLocation() {
        onUpdate();
    }

    public String formatBearing(String bearing) {
        if (TextUtils.isEmpty(bearing)) {
            return "";
        }
        // A non-empty string that is not a number makes Float.valueOf throw NumberFormatException.
        float direction = Float.valueOf(bearing);
        String directionText = String.format("%f°", direction);
        String directionName = direction > 67.6F && direction < 112.4F ? "东" :
                direction > 112.6F && direction < 157.5F ? "东南" :
                        direction > 22.6F && direction < 67.4F ? "东北" :
                                direction > 247.6F && direction < 292.4F ? "西" :
                                        direction > 202.6F && direction < 247.4F ? "西南" :
                                                direction > 292.6F && direction < 337.5F ? "西北" :
                                                        "北";

        directionName = direction > 157.6F && direction < 202.4F ? "南" :
                direction < 22.4 || direction > 337.4F ? "北" : directionName;

        Pair pair = new Pair<>(directionName, directionText);

        // Only the numeric text is returned; the sector name computed above is not part of the
        // result.
        return String.format("%s°", pair.second);
    }

    /**
     * Uses the same sector rules as formatDirection but returns only the name; for example "200"
     * gives "南" and "45" gives "东北".
     */
    public String getBearingName(String bearing) {
        if (TextUtils.isEmpty(bearing)) {
            return "";
        }
        float direction = Float.valueOf(bearing);
        String directionText = String.format("%f°", direction);
        String directionName = direction > 67.6F && direction < 112.4F ? "东" :
                direction > 112.6F && direction < 157.5F ? "东南" :
                        direction > 22.6F && direction < 67.4F ? "东北" :
                                direction > 247.6F && direction < 292.4F ? "西" :
                                        direction > 202.6F && direction < 247.4F ? "西南" :
                                                direction > 292.6F && direction < 337.5F ? "西北" :
                                                        "北";

        directionName = direction > 157.6F && direction < 202.4F ? "南" :
                direction < 22.4 || direction > 337.4F ? "北" : directionName;

        Pair pair = new Pair<>(directionName, directionText);

        return (String) pair.first;
    }



    public String formatMeters(String altitude) {
        // "35" gives "35m"; an empty or null string gives "".
        return TextUtils.isEmpty(altitude) ? "" : String.format("%sm", altitude);
    }

    public static String formatLongitude(String content) {
        new StringBuilder().append("getLongitudeFormat(),content = ").append(content);
        // The pattern "#.0000" always shows four decimals and rounds half-even, so "120.123456"
        // gives "120.1235°E".
        return TextUtils.isEmpty(content)? "" : new DecimalFormat("#.0000").format(Double.parseDouble(content)) + "°E";
    }

    public String formatLatLong(String data) {
        // Content without the "&&" separator is treated as absent and gives an empty string.
        if (TextUtils.isEmpty(data) || !data.contains("&&")) {
            return "";
        }
        new StringBuilder().append("FATAL getLatLongFormat(),data = ").append(data);
        // The part before "&&" is the latitude and the part after it is the longitude; a part that
        // is not a number makes Double.parseDouble throw.
        String lat = data.split("&&")[0];
        new StringBuilder().append("FATAL getLatLongFormat(),latitude = ").append(lat);
        lat = new DecimalFormat("#.0000").format(Double.parseDouble(lat));
        String lng = data.split("&&")[1];
        new StringBuilder().append("FATAL getLatLongFormat(),longitude = ").append(lng);
        lng = new DecimalFormat("#.0000").format(Double.parseDouble(lng));
        return lat + "°N " + lng + "°E";
    }

    /**
     * Same four-decimal pattern as formatLongitude with a north suffix; for example "30.123456"
     * gives "30.1235°N".
     */
    public static String formatLatitude(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        new StringBuilder().append("getLatitudeFormat(),content = ").append(content);
        return new DecimalFormat("#.0000").format(Double.parseDouble(content)) + "°N";
    }

}
