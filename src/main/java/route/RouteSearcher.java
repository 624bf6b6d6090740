/*
 * Front for route planning, POI and location sharing requests. Each submit or cancel call goes to
 * an InputWidget created in the constructor, and the call is skipped silently when that delegate
 * is null. The nested query classes pair a RouteEndpoints with an int strategy, which may be taken
 * from the constants at the end of the class. RouteListener declares the callbacks a caller can
 * register through setRouteListener, and the submit methods return null whatever the outcome.
 */
package route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.core.PoiItem;

import errors.AMapException;

import route.api.InputWidget;

import route.core.RouteSearchCore;

/**
 * 导航路线搜索功能接口类。
 */
public class RouteSearcher {
    /**
     * Public and mutable: code outside the class can replace it, and every forwarding method reads
     * it at call time, so a replacement takes effect on the next call.
     */
    public InputWidget delegate;

    /**
     * 初始化RouteSearcher对象
     *
     * @param context 传入的Context对象
     * @throws AMapException 创建内部实现失败时抛出
     */
    public RouteSearcher(Context context) throws AMapException {
        // delegate has no field initializer, so this test passes on every construction.
        if (delegate == null) {
            try {
                delegate = new RouteSearchCore(context);
            } catch (Exception e) {
                e.printStackTrace();
                // Only AMapException escapes. Any other failure is printed and swallowed, which
                // leaves delegate null, so every later search, cancel and setRouteListener call
                // does nothing.
                if (e instanceof AMapException) {
                    throw (AMapException) e;
                }
            }
        }

    }


    /**
     * 提交公交路径规划请求。
     *
     * @param query BusRouteQuery 公交路径规划查询条件
     * @return 始终为null
     * @throws AMapException
     * @see BusRouteQuery
     */
    public String searchBusRoute(BusRouteQuery query) throws AMapException {
        // Returns null even when the delegate handles the query, because nothing from the delegate
        // call is passed back; a null delegate gives the same null without error.
        if (delegate != null) delegate.searchBusRoute(query);
        return null;
    }

    /**
     * 取消公交路径规划请求。
     *
     * @param query BusRouteQuery 公交路径规划查询条件
     */
    public void cancelBusRoute(BusRouteQuery query) {
        // Forwards the same query object, and with a null delegate this is a no-op that throws
        // nothing.
        if (delegate != null) delegate.cancelBusRoute(query);
    }


    /**
     * 提交步行路径规划请求。
     *
     * @param query WalkRouteQuery 步行路径规划查询条件
     * @return 始终为null
     * @throws AMapException
     * @see WalkRouteQuery
     */
    public String searchWalkRoute(WalkRouteQuery query) throws AMapException {
        // Same pattern as the bus route: forward when a delegate exists, then return null.
        if (delegate != null) delegate.searchWalkRoute(query);
        return null;
    }

    /**
     * 取消步行路径规划请求。
     *
     * @param query WalkRouteQuery 步行路径规划查询条件
     */
    public void cancelWalkRoute(WalkRouteQuery query) {
        if (delegate != null) delegate.cancelWalkRoute(query);
    }


    /**
     * 提交位置共享请求。
     * @param point 要共享的位置
     * @return 始终为null
     * @throws AMapException
     */
    public String shareLocation(LatLonSharePoint point) throws AMapException {
        // Location sharing follows the same forward-then-return-null pattern, using a
        // LatLonSharePoint instead of a route query.
        if (delegate != null) delegate.shareLocation(point);
        return null;
    }

    /**
     * 取消位置共享请求。
     * @param point 要共享的位置
     */
    public void cancelShareLocation(LatLonSharePoint point) {
        if (delegate != null) delegate.cancelShareLocation(point);
    }

    /**
     * 提交驾车路径规划请求。
     *
     * @param query DriveRouteQuery 驾车路径规划查询条件
     * @return 始终为null
     * @throws AMapException
     * @see DriveRouteQuery
     */
    public String searchDriveRoute(DriveRouteQuery query) throws AMapException {
        if (delegate != null) delegate.searchDriveRoute(query);
        return null;
    }

    /**
     * 取消驾车路径规划请求。
     *
     * @param query DriveRouteQuery 驾车路径规划查询条件
     */
    public void cancelDriveRoute(DriveRouteQuery query) {
        if (delegate != null) delegate.cancelDriveRoute(query);
    }

    /**
     * POI search takes a PoiItem directly and, like the route methods, yields null in every case.
     */
    public String searchPoi(PoiItem poi) throws AMapException {
        if (delegate != null) delegate.searchPoi(poi);
        return null;
    }

    public void cancelPoiSearch(PoiItem poi) {
        if (delegate != null) delegate.cancelPoiSearch(poi);
    }

    /**
     * 提交骑行路径规划请求。
     *
     * @param query RideRouteQuery 骑行路径规划查询条件
     * @return 始终为null
     * @throws AMapException
     * @see RideRouteQuery
     */
    public String searchRideRoute(RideRouteQuery query) throws AMapException {
        if (delegate != null) delegate.searchRideRoute(query);
        return null;
    }

    /**
     * 取消骑行路径规划请求。
     *
     * @param query RideRouteQuery 骑行路径规划查询条件
     */
    public void cancelRideRoute(RideRouteQuery query) {
        if (delegate != null) delegate.cancelRideRoute(query);
    }

    /**
     * The listener goes straight to the delegate and is not stored in this class, so replacing
     * delegate later does not carry it over.
     */
    public void setRouteListener(RouteListener listener) {
        if (delegate != null) delegate.setRouteListener(listener);
    }

    /**
     * Every callback receives a String query and an int code, with no result payload of its own.
     */
    public interface RouteListener {
        void onStart(String query, int code);

        void onStop(String query, int code);

        void onProgress(String query, int code);

        void onRetry(String query, int code);

        void onError(String query, int code);

        void onFinish(String query, int code);
    }

    /**
     * 公交路线规划查询条件。
     */
    public static class BusRouteQuery {

        public RouteEndpoints endpoints;
        public int strategy;

        /**
         * 构造公交车路线规划查询条件对象。
         *
         * @param endpoints  查询的起点和终点
         * @param strategy 公交策略
         */
        public BusRouteQuery(RouteEndpoints endpoints, int strategy) {
            // Both values are stored as given: neither endpoints nor strategy is checked here.
            this.endpoints = endpoints;
            this.strategy = strategy;
        }

        public int getStrategy() {
            return strategy;
        }

        public RouteEndpoints getEndpoints() {
            return endpoints;
        }
    }

    /**
     * 步行路线规划查询条件。
     */
    public static class WalkRouteQuery {

        public RouteEndpoints endpoints;
        /**
         * Any int is accepted, and the WALK_* constants at the end of the class cover 0 to 8.
         */
        public int strategy;

        /**
         * 构造步行路线规划查询条件对象。
         *
         * @param endpoints  查询的起点和终点
         * @param strategy 步行策略
         */
        public WalkRouteQuery(RouteEndpoints endpoints, int strategy) {
            this.endpoints = endpoints;
            this.strategy = strategy;
        }

        public int getStrategy() {
            return strategy;
        }

        public RouteEndpoints getEndpoints() {
            return endpoints;
        }
    }

    /**
     * 骑行路线规划查询条件。
     */
    public static class RideRouteQuery {

        public RouteEndpoints endpoints;
        /**
         * This class defines no ride-specific constants, and it stores whatever value it is given
         * without interpreting it.
         */
        public int strategy;

        public RideRouteQuery(RouteEndpoints endpoints, int strategy) {
            this.endpoints = endpoints;
            this.strategy = strategy;
        }

        public RouteEndpoints getEndpoints() {
            return endpoints;
        }

        public int getStrategy() {
            return strategy;
        }
    }

    /**
     * 驾车路线规划查询条件。
     */
    public static class DriveRouteQuery {

        public RouteEndpoints endpoints;
        /**
         * The DRIVE_* constants span 0 to 8, and because the field is public it can change after
         * construction.
         */
        public int strategy;

        public DriveRouteQuery(RouteEndpoints endpoints, int strategy) {
            this.endpoints = endpoints;
            this.strategy = strategy;
        }

        public RouteEndpoints getEndpoints() {
            return endpoints;
        }

        public int getStrategy() {
            return strategy;
        }
    }

    /**
     * 路径规划的起点和终点，以及各自的显示名称。
     */
    public static class RouteEndpoints {

        public LatLonPoint startPoint;
        /**
         * Labels start with fixed display text and are independent of the points; the setters
         * below can replace them with any string, null included.
         */
        public String startLabel = "起点";

        public LatLonPoint endPoint;
        public String endLabel = "终点";

        /**
         * Only the points are set here, and the labels keep their defaults until a setter is
         * called.
         */
        public RouteEndpoints(LatLonPoint startPoint, LatLonPoint endPoint) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public LatLonPoint getStartPoint() {
            return startPoint;
        }

        public String getStartLabel() {
            return this.startLabel;
        }

        public LatLonPoint getEndPoint() {
            return endPoint;
        }

        public String getEndLabel() {
            return this.endLabel;
        }

        public void setStartLabel(String startLabel) {
            this.startLabel = startLabel;
        }

        public void setEndLabel(String endLabel) {
            this.endLabel = endLabel;
        }
    }


    /**
     * Walk, drive and bus strategy values overlap: 1 is WALK_SHORTEST, DRIVE_LEAST_TIME and
     * STRATEGY_LEAST_TIME alike, so an int alone does not tell which group it came from, and the
     * query class it is put in decides the group.
     */
    public final static int WALK_DEFAULT = 0;
    public final static int WALK_SHORTEST = 1;
    public final static int WALK_FASTEST = 2;
    public final static int WALK_NO_STAIRS = 3;
    public final static int WALK_PREFER_PATH = 4;
    public final static int WALK_AVOID_ROAD = 5;
    public final static int WALK_MULTI_PATH = 6;
    public final static int WALK_INDOOR = 7;
    public final static int WALK_OUTDOOR = 8;


    /**
     * DRIVE_MULTI_PATH is 8, the same value as WALK_OUTDOOR.
     */
    public final static int DRIVE_DEFAULT = 0;
    public final static int DRIVE_LEAST_TIME = 1;
    public final static int DRIVE_LEAST_DISTANCE = 2;
    public final static int DRIVE_LEAST_FEE = 3;
    public final static int DRIVE_AVOID_CONGESTION = 4;
    public final static int DRIVE_AVOID_HIGHWAY = 5;
    public final static int DRIVE_AVOID_TOLL = 6;
    public final static int DRIVE_NO_HIGHWAY = 7;
    public final static int DRIVE_MULTI_PATH = 8;


    /**
     * Bus strategies stop at 5, and all three groups share 0 as their default.
     */
    public final static int STRATEGY_DEFAULT = 0;
    public final static int STRATEGY_LEAST_TIME = 1; //最快捷的公交策略
    public final static int STRATEGY_LEAST_TRANSFER = 2;  //最少换乘的公交策略
    public final static int STRATEGY_LEAST_WALK = 3; //最少步行的公交策略
    public final static int STRATEGY_NO_SUBWAY = 4;  //不乘地铁的公交策略
    public final static int STRATEGY_NIGHT_BUS = 5;  //夜班车
}
