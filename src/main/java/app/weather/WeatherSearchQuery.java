package app.weather;

/**
 * 天气次次搜索查询条件类，实现指定城市的天气搜索
 */
public class WeatherSearchQuery implements Cloneable {

    /**
     * 实时天气
     */
    public static final int TYPE_LIVE = 1;

    /**
     * 天气预报
     */
    public static final int TYPE_FORECAST = 2;

    /**
     * 指定城市,如北京市
     */
    public String city;
    /**
     * 指定所需要的天气情况类型 1：实时天气 2：天气预报
     * 默认：实时天气
     */
    public int type = TYPE_LIVE;

    /**
     * 实例化一个WeatherQuery对象。
     *
     * @param city 城市名称
     * @param type 查询天气类型：1:实时天气； 2：天气预报
     */
    public WeatherSearchQuery(String city, int type) {
        // The type is stored unchecked, so any int is accepted, not only TYPE_LIVE or
        // TYPE_FORECAST.
        this.city = city;
        this.type = type;
    }

    /**
     * 克隆该对象
     *
     * @return WeatherSearchQuery对象
     */
    @Override
    public WeatherSearchQuery clone() {
        WeatherSearchQuery weatherquery = null;
        try {
            // The result of super.clone() is discarded, and the copy is built through the
            // constructor. Only city and type are copied, and a subclass gets a plain
            // WeatherSearchQuery back.
            super.clone();
        } catch (CloneNotSupportedException e) {
            com.amap.api.col.s.i.a(e, "WeatherSearchQuery", "clone"); // the search SDK's CoreUtil error log
        }
        weatherquery = new WeatherSearchQuery(city, type);
        return weatherquery;
    }

    /**
     * 返回城市名称
     *
     * @return 城市名
     */
    public String getCity() {
        return city;
    }

    /**
     * 返回查询天气类型
     *
     * @return 查询天气类型：1:实时天气； 2：天气预报；
     */
    public int getType() {
        return type;
    }

    /**
     * 实例化一个WeatherQuery对象，type默认为实时天气
     */
    public WeatherSearchQuery() {
        // City is left null. Type is TYPE_LIVE, the same as the field default.
        type = TYPE_LIVE;
    }
}
