/*
 * Wraps an IMapDelegate and exposes map operations by forwarding calls to it. Most forwarding
 * methods catch a failure, print its stack trace and return a fixed fallback such as null, 0 or
 * false, while some call the delegate bare and let exceptions reach the caller. The projection and
 * controller are cached in fields after the first non-null fetch. captureRegion drives a tiled
 * capture: SnapshotState saves the camera and projection mode, TileGrid yields a camera update per
 * tile, captureTiles animates there and hands off to SnapshotAnimator, and this repeats until
 * TileGrid.advance finds no further tile, when the saved state is restored.
 */
package map.overlay;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Pair;
import android.util.Size;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import overlay.Arc;
import overlay.BuildingInfo;
import overlay.Circle;
import overlay.CustomOverlay;
import overlay.CustomOverlayOptions;
import overlay.FrameCallback;
import overlay.GLOverlay;
import overlay.GLOverlayOptions;
import overlay.GLTFOverlay;
import overlay.GroundOverlay;
import overlay.IndoorOverlay;
import overlay.IndoorOverlayOptions;
import overlay.MVTTileOverlay;
import overlay.MapInfo;
import overlay.MapItem;
import overlay.MapStatus;
import overlay.Marker;
import overlay.NavigateArrow;
import overlay.OverlayHandle;
import overlay.OverlayHost;
import overlay.Polygon;
import overlay.Polyline;
import overlay.RenderCallback;
import overlay.RouteOverlay;
import overlay.RouteOverlayOptions;
import overlay.Text;
import overlay.TileLayer;
import overlay.TileLayerOptions;
import overlay.TileOverlay;

import com.amap.api.col._3l.ea_2;
import com.amap.api.col._3l.eo;
import com.amap.api.col._3l.p3_2;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GLTFOverlayOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MVTTileOverlayOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

import map.api.IMapDelegate;
import event.MapEvent;
import geo.DoublePoint;
import modeltile.ModelTileOverlay;
import particle.ParticleOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图对象，所有操作都转交给 {@link IMapDelegate} 完成。
 */
public final class MapDelegate {
    public static final String TAG = "AMap";

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    public static final int TYPE_4 = 4;

    public static final int TYPE_5 = 5;

    public static final int TYPE_6 = 6;

    public final static int LEVEL_1 = 1;

    public final static int LEVEL_2 = 2;

    public final static int LEVEL_3 = 3;

    public final static int INVALID = -1;
    public final static int DEFAULT = 0;
    public final static String LANG_ZH_CN = "zh_cn";
    public final static String LANG_EN = "en";

    public final static String STYLE_LOCAL = "local";
    public final static String STYLE_CUSTOM = "custom";
    public final static String STYLE_ZH_CN = "style_zh_cn";
    public final static int FLAG = 1;

    /**
     * Cache for delegate.getProjection(); getProjection fills it on demand, and SnapshotState
     * reads and sets the projection mode through that getter.
     */
    public Projection projection;
    /**
     * Cache for delegate.getController(), filled by getController.
     */
    public MapController controller;
    /**
     * Only read and written by getOverlayHost and setOverlayHost; loadTileData takes its host as a
     * parameter rather than using this field.
     */
    public OverlayHost overlayHost;

    /**
     * Receives every forwarded call. getSnapshotText and setBackgroundMode test it for null;
     * elsewhere it is used directly, so with a null delegate the methods wrapped in try/catch
     * return their fallbacks and the bare ones throw NullPointerException.
     */
    public final IMapDelegate delegate;

    /**
     * The delegate is stored as given; projection and controller start null and are fetched on
     * first use.
     */
    public MapDelegate(IMapDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取地图版本号。
     *
     * @return 地图版本号
     */
    @Deprecated
    public static String getVersion() {
        // A fixed literal returned without consulting the delegate, so it is the same for every
        // instance.
        return "10.0.600";
    }

    /**
     * 获取地图交互配置。
     *
     * @return 地图交互配置。
     */
    public UiSettings getUiSettings() {
        // Called without try/catch, so a delegate exception reaches the caller here.
        return delegate.getUiSettings();
    }

    /**
     * 获取投影对象，首次调用时创建并缓存。如果获取失败则返回null。
     */
    public Projection getProjection() {
        try {
            // The cache test is on null, so a delegate that returns null is asked again on the
            // next call; if it throws, null is returned and nothing is cached.
            if (null == projection) {
                projection = delegate.getProjection();
            }
            return projection;
        } catch (Throwable e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * 获取当前地图操作控制，首次调用时创建并缓存。
     */
    public MapController getController() {
        try {
            // Same lazy caching as getProjection: a null result is requested again next time, and
            // an exception yields null without caching.
            if (null == controller) {
                controller = delegate.getController();
            }
            return controller;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回最大的缩放级别。
     */
    public int getMaxZoomLevel() {
        try {
            return delegate.getMaxZoomLevel();
        } catch (Throwable e) {
            e.printStackTrace();
            // The fallbacks keep the pair ordered: on failure the maximum reads 1 and
            // getMinZoomLevel reads 0.
            return 1;
        }
    }

    /**
     * 返回最小的缩放级别。
     */
    public int getMinZoomLevel() {
        try {
            return delegate.getMinZoomLevel();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 改变相机视角。
     *
     * @param update {@link CameraUpdateFactory}描述了相机应该去到哪里。
     */
    public void moveCamera(CameraUpdate update) {
        try {
            // The exception is printed and swallowed, so the caller cannot tell whether the camera
            // moved.
            delegate.moveCamera(update);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 以动画方式改变相机视角。
     *
     * @param update   {@link CameraUpdateFactory}描述了相机应该去到哪里。
     * @param callback 动画结束或取消时的回调。
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        try {
            // This wrapper never invokes the callback itself, even when the delegate throws;
            // captureTiles depends on the delegate calling onFinish or onCancel to move to its
            // next step.
            delegate.animateCamera(update, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 以给定的毫秒数的动画方式来改变相机视角。
     *
     * @param update   {@link CameraUpdateFactory}描述了相机应该去到哪里。
     * @param duration 动画时长。
     * @param callback 动画结束或取消时的回调。
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        try {
            int durationSign = duration < 0L ? -1 : duration == 0L ? 0 : 1;
            delegate.animateCamera(update, duration, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 以动画方式改变相机视角。
     *
     * @param update {@link CameraUpdateFactory}描述了相机应该去到哪里。
     */
    public void animateCamera(CameraUpdate update) {
        try {
            delegate.animateCamera(update);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载数据，数据或回调为null时不做任何事。
     *
     * @param buffer
     * @param host
     */
    public void loadTileData(byte[] buffer, OverlayHost host) {
        // Only null is filtered out; an empty buffer is still forwarded to the delegate.
        if (buffer != null && host != null) {
            try {
                delegate.loadTileData(buffer, host);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始绘制动画
     */
    public void beginAnimation() {
        try {
            delegate.beginAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getSnapshotText() {
        // Starts empty and stays empty when the delegate is null or throws; the exception here is
        // dropped without being printed.
        String snapshotText = "";
        try {
            if (delegate != null) {
                snapshotText = delegate.getSnapshotText();
            }
        } catch (Throwable e) {
        }

        return snapshotText;
    }

    /**
     * 对地图进行截屏。
     *
     * @param callback
     */
    public void setSnapshotBitmapListener(SnapshotBitmapListener callback) {
        // Forwards with no try/catch and with true as the second argument, the value
        // ShowSnapshotTask passes only when the grid is on its last tile.
        delegate.getMapScreenShot(callback, true);
    }

    /**
     * 停止地图动画，和 {@link #beginAnimation}配合使用。
     */
    public void stopAnimation() {
        try {
            delegate.stopAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 给地图添加Arc（圆弧）。
     *
     * @return
     */
    public Arc addArc(ArcOptions options) {
        try {
            // Every addXxx method in this class prints a delegate failure and returns null, so
            // callers need a null check before using the new overlay.
            return delegate.addArc(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加MVTTileOverlay（矢量地图）。
     *
     * @param options MVTTileOverlay参数。
     * @return
     */
    public MVTTileOverlay addMVTTileOverlay(MVTTileOverlayOptions options) {
        try {
            return delegate.addMVTTileOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加GLTFOverlay模型。
     *
     * @return
     */
    public GLTFOverlay addGLTFOverlay(GLTFOverlayOptions options) {
        try {
            return delegate.addGLTFOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加粒子效果。
     *
     * @return
     */
    public ParticleOverlay addParticleOverlay(ParticleOverlayOptions options) {
        try {
            return delegate.addParticleOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();

            return null;
        }
    }

    /**
     * 给地图添加3DModelTileOverlay。
     *
     * @param options 3DModelTileOverlay参数。
     * @return
     */
    public ModelTileOverlay add3DModelTileOverlay(AMap3DModelTileOverlayOptions options) {
        try {
            return delegate.add3DModelTileOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加GLOverlay。
     *
     * @param options GLOverlay参数。
     * @return
     */
    public GLOverlay addGLOverlay(GLOverlayOptions options) {
        try {
            return delegate.addGLOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 给地图添加GroundOverlay（地面覆盖物）。
     *
     * @return
     */
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        try {
            return delegate.addGroundOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加IndoorOverlay。
     * @param options
     * @return
     */
    public IndoorOverlay addIndoorOverlay(IndoorOverlayOptions options) {
        try {
            return delegate.addIndoorOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加NavigateArrow(导航箭头)。
     *
     * @param options NavigateArrowOptions参数。
     * @return
     */
    public NavigateArrow addNavigateArrow(NavigateArrowOptions options) {
        try {
            return delegate.addNavigateArrow(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加一个圆形（Circle）。
     *
     * @return the new Circle
     */
    public Circle addCircle(CircleOptions options) {
        try {
            return delegate.addCircle(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加TileOverlay。
     *
     * @return
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        try {
            return delegate.addTileOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加一条折线（Polyline）。
     *
     * @return the new Polyline
     */
    public Polyline addPolyline(PolylineOptions options) {
        try {
            return delegate.addPolyline(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加多边形（Polygon）。
     *
     * @return the new Polygon.
     */
    public Polygon addPolygon(PolygonOptions options) {
        try {
            return delegate.addPolygon(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在地图上添加一个tile图层。
     *
     * @return the new tile.
     */
    public TileLayer addTileLayer(TileLayerOptions options) {
        try {
            return delegate.addTileLayer(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 添加路线覆盖物。
     *
     * @param routeOverlayOptions
     * @return
     */
    public RouteOverlay addRouteOverlay(RouteOverlayOptions routeOverlayOptions) {
        try {
            return delegate.addRouteOverlay(routeOverlayOptions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在地图上添加一个文本标注。
     *
     * @param options 属性选项
     * @return 返回添加的文本标注对象
     */
    public Text addText(TextOptions options) {
        try {
            return delegate.addText(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加自定义覆盖物。
     *
     * @param options
     * @return
     */
    public CustomOverlay addCustomOverlay(CustomOverlayOptions options) {
        try {
            return delegate.addCustomOverlay(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据两点经纬度计算缩放级别。
     */
    public float calculateZoomLevel(LatLng start, LatLng end) {
        // Called without try/catch, so exceptions propagate; TileGrid.nextCameraUpdate calls it to
        // choose the zoom of the first tile.
        return delegate.calculateZoomLevel(start, end);
    }

    /**
     * 根据边距和两点经纬度计算缩放级别及对应的中心点。
     */
    public Pair<Float, LatLng> calculateZoomToSpanLevel(int paddingLeft, int paddingRight, int paddingTop,
                                                        int paddingBottom, LatLng start, LatLng end) {
        return delegate.calculateZoomToSpanLevel(paddingLeft, paddingRight, paddingTop, paddingBottom, start, end);
    }

    /**
     * 在地图上添加多个Marker。
     *
     * @param optionsList  Marker参数列表。
     * @param moveToCenter 是否将所有的Marker移动到屏幕中心。
     * @return 返回添加的Marker的列表，失败时返回null。
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> optionsList, boolean moveToCenter) {
        try {
            return delegate.addMarkers(optionsList, moveToCenter);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 给地图添加一个marker。
     *
     * @return
     */
    public Marker addMarker(MarkerOptions options) {
        try {
            return delegate.addMarker(options);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回地图上的Marker列表，没有时返回空列表。
     */
    public List<Marker> getMapScreenMarkers() {
        try {
            List<Marker> markers = delegate.getMapScreenMarkers();
            return markers == null ? new ArrayList<>() : markers;
        } catch (Throwable e) {
            e.printStackTrace();
            // A null list from the delegate becomes a new empty list above, but an exception still
            // yields null, so callers can receive either.
            return null;
        }
    }

    /**
     * 获取地图绘制矩阵。
     *
     * @return
     */
    public float[] getMatrix() {
        // No try/catch here, as with getViewMatrix, getZoom and getTilt, so a delegate exception
        // reaches the caller.
        return delegate.getMatrix();
    }

    /**
     * 获取地图视角矩阵。
     *
     * @return
     */
    public float[] getViewMatrix() {
        return delegate.getViewMatrix();
    }

    /**
     * 获取地图中心点。
     *
     * @param outPoint 输出的中心点
     */
    public void getCenterPoint(IPoint outPoint) {
        try {
            if (null == outPoint) {
                outPoint = new IPoint();
            }
            // x and y come from two separate delegate calls and are written into outPoint in
            // place; if getCenterY throws, x is already updated and y keeps its old value.
            outPoint.x = delegate.getCenterX();
            outPoint.y = delegate.getCenterY();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 返回地图的当前Camera的位置。
     *
     * @return 返回一个CameraPosition对象.
     */
    public CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only after a caught failure.
        return null;
    }

    /**
     * 获取当前缩放级别。
     *
     * @return
     */
    public float getZoom() {
        return delegate.getZoom();
    }

    /**
     * 获取当前俯仰角。
     *
     * @return
     */
    public float getTilt() {
        return delegate.getTilt();
    }

    /**
     * 获取相机当前的水平旋转角度。
     *
     * @return
     */
    public float getRotation() {
        try {
            return delegate.getRotation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only on failure, so a rotation of 0.0F can mean either an unrotated map or an
        // error.
        return 0.0F;
    }

    public Location getLocation() {
        try {
            return delegate.getLocation();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置定位相关配置信息。
     *
     * @param myLocationStyle 要设置的定位的相关配置参数
     */
    public void setMyLocationStyle(MyLocationStyle myLocationStyle) {
        try {
            delegate.setMyLocationStyle(myLocationStyle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取定位相关配置信息。
     *
     * @return
     */
    public MyLocationStyle getMyLocationStyle() {
        try {
            return delegate.getMyLocationStyle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置定位参数。
     *
     * @param useMyLocation
     * @param type
     * @param triggerAnim
     */
    public void setMyLocationConfig(boolean useMyLocation, int type, int triggerAnim) {
        try {
            delegate.setMyLocationConfig(useMyLocation, type, triggerAnim);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * @param enabled false-禁用；true-启用。
     */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            delegate.setMyLocationEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回是否启动定位功能，出错时返回false。
     *
     * @return
     */
    public boolean isMyLocationEnabled() {
        try {
            return delegate.isMyLocationEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            // false doubles as the error value, so a failure looks the same as location being
            // disabled.
            return false;
        }
    }

    /**
     * Takes the same listener type as setLocationListener and addLocationListener; each of the
     * three goes to its own delegate method.
     */
    public void setLocationSource(OnMyLocationChangeListener locationSource) {
        try {
            delegate.setLocationSource(locationSource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 地图定位监听接口。
     *
     * @param listener 定位监听对象。
     */

    public void setLocationListener(OnMyLocationChangeListener listener) {
        try {
            delegate.setLocationListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加定位监听。
     * @param listener 定位监听对象
     */

    public void addLocationListener(OnMyLocationChangeListener listener) {
        try {
            delegate.addLocationListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        // Each listener kind from here to the ready listener comes as add, remove and set, all
        // forwarded to the matching delegate method, so how set relates to added listeners is
        // decided by the delegate.
        try {
            delegate.addOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            delegate.removeOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        try {
            delegate.setOnMapLongClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnMapTouchListener(OnMapTouchListener listener) {
        try {
            delegate.addOnMapTouchListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnMapTouchListener(OnMapTouchListener listener) {
        try {
            delegate.removeOnMapTouchListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        try {
            delegate.setOnMapTouchListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            delegate.addOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            delegate.removeOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        try {
            delegate.setOnMarkerClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            delegate.addOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            delegate.removeOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        try {
            delegate.setOnMarkerDragListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnPOIClickListener(OnPOIClickListener listener) {
        try {
            delegate.addOnPOIClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnPOIClickListener(OnPOIClickListener listener) {
        try {
            delegate.removeOnPOIClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        try {
            delegate.setOnPOIClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            delegate.addOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            delegate.removeOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        try {
            delegate.setOnPolylineClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            delegate.addOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            delegate.removeOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        try {
            delegate.setOnCameraChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnBuildingInfoListener(OnBuildingInfoListener listener) {
        try {
            delegate.addOnBuildingInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnBuildingInfoListener(OnBuildingInfoListener listener) {
        try {
            delegate.removeOnBuildingInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnBuildingInfoListener(OnBuildingInfoListener listener) {
        try {
            delegate.setOnBuildingInfoListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        try {
            delegate.addOnInfoWindowClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        try {
            delegate.removeOnInfoWindowClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        try {
            delegate.setOnInfoWindowClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        try {
            delegate.addOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        try {
            delegate.removeOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        try {
            delegate.setOnMapClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addOnReadyListener(OnReadyListener listener) {
        try {
            delegate.addOnReadyListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void removeOnReadyListener(OnReadyListener listener) {
        try {
            delegate.removeOnReadyListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnReadyListener(OnReadyListener listener) {
        try {
            delegate.setOnReadyListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnMapTouchInterceptor(OnMapTouchInterceptor interceptor) {
        // The touch interceptor and map event methods catch Exception rather than Throwable, so an
        // Error thrown by the delegate propagates from them.
        try {
            delegate.setOnMapTouchInterceptor(interceptor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeOnMapTouchInterceptor(OnMapTouchInterceptor interceptor) {
        try {
            delegate.removeOnMapTouchInterceptor(interceptor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addMapEventListener(MapEventListener listener) {
        try {
            delegate.addMapEventListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeMapEventListener(MapEventListener listener) {
        try {
            delegate.removeMapEventListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        try {
            delegate.setOnItemClickListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        try {
            delegate.setOnStateChangeListener(listener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭地图建筑显示。
     *
     */
    public void disableBuildings() {
        // No try/catch; it calls setBuildingsEnabled(false) on the delegate, a separate call from
        // the one showBuildings makes.
        delegate.setBuildingsEnabled(false);
    }


    /**
     * 设置地图类型。
     *
     * @param mapType 地图类型。
     */
    public void setMapType(int mapType) {
        // No try/catch, while getMapType below catches failures and returns 0.
        delegate.setMapType(mapType);
    }

    /**
     * 获取地图类型，出错时返回0。
     */
    public int getMapType() {
        try {
            return delegate.getMapType();
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setRenderMode(int renderMode) {
        // setRenderMode, onResume and reloadMap call the delegate bare, so their failures reach
        // the caller.
        delegate.setRenderMode(renderMode);
    }

    /**
     * 地图在回到onResume后 需要调用此方法。
     *
     */
    public void onResume() {
        delegate.onResume();
    }

    public void reloadMap() {
        delegate.reloadMap();
    }

    /**
     * 设置标注文字是否显示。
     *
     * @param show true为显示，false为不显示。
     */
    public void showMapText(boolean show) {
        try {
            delegate.showMapText(show);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置底图图层蒙版
     *
     * @param color
     */
    public void setMapMask(int color) {
        try {
            // Catches only Exception, so an Error from the delegate propagates.
            delegate.setMapMask(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启或者关闭建筑显示。
     *
     */
    public void showBuildings(boolean visible) {
        try {
            delegate.showBuildings(visible);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一个ViewAdapter。
     *
     * @param adapter
     */
    public void setViewAdapter(ViewAdapter adapter) {
        try {
            delegate.setViewAdapter(adapter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否按需加载。
     *
     * @param value
     */
    public void setLoadOnDemand(boolean value) {
        try {
            delegate.setLoadOnDemand(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isBusy() {
        try {
            return delegate.isBusy();
        } catch (Throwable e) {
            e.printStackTrace();
            // A failure reports true, so callers treat an error as busy rather than idle.
            return true;
        }
    }

    public boolean isTrafficEnabled() {
        try {
            return delegate.isTrafficEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        try {
            delegate.setTrafficEnabled(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setTouchPoiEnable(boolean enabled) {
        try {
            delegate.setTouchPoiEnable(enabled);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开或者关闭3D建筑。
     * @param on
     */
    public void enable3DBuilding(boolean on) {
        try {
            delegate.enable3DBuilding(on);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启或关闭室内地图。
     * @param open
     */
    public void showIndoorMap(boolean open) {
        try {
            delegate.showIndoorMap(open);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 出错时不打印异常。
     */
    public void setBackgroundMode(boolean enabled) {
        try {
            IMapDelegate mapDelegate = delegate;
            if (mapDelegate != null) {
                mapDelegate.setBackgroundMode(enabled);
            }
        } catch (Throwable e) {
        }
    }

    public void setMapCustomEnable(boolean enabled) {
    }

    public void setCustomMapStyleId(String styleId) {
    }

    public void setCustomMapStylePath(String customMapStylePath) {
    }

    public void setCustomTextureResourcePath(String path) {
    }

    /**
     * 获取时间戳。
     * @return
     */
    public long getTimestamp() {
        try {
            return delegate.getTimestamp();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only on failure; 0L is the fallback timestamp.
        return 0L;
    }

    /**
     * 设置地图样式。
     *
     * @param style
     */
    public void setCustomMapStyle(String style) {
        try {
            delegate.setCustomMapStyle(style);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置样式数据，为null时不做任何事。
     */
    public void setStyleData(byte[] data) {
        if (data == null) {
            return;
        }
        try {
            delegate.setStyleData(data);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setStyleConfig(StyleConfig config) {
        try {
            delegate.setStyleConfig(config);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void applyMapSettings(MapSettings settings) {
        try {
            delegate.applyMapSettings(settings);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置地图语言，如 {@link #LANG_ZH_CN}、{@link #LANG_EN}。
     */
    public void setMapLanguage(String language) {
        try {
            delegate.setMapLanguage(language);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getMapApprovalNumber() {
        try {
            return delegate.getMapApprovalNumber();
        } catch (Throwable e) {
            e.printStackTrace();
            // Each approval-number getter returns null on failure.
            return null;
        }
    }

    public String getSatelliteApprovalNumber() {
        try {
            return delegate.getSatelliteApprovalNumber();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTerrainApprovalNumber() {
        try {
            return delegate.getTerrainApprovalNumber();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public MapInfo getMapInfo() {
        // No try/catch, as with requestMapDrawable, setRenderCallback and setFrameCallback, so
        // delegate exceptions reach the caller.
        return delegate.getMapInfo();
    }

    public MapStatus getMapStatus() {
        try {
            return delegate.getMapStatus();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public void requestMapDrawable(DrawableCallback callback) {
        delegate.requestMapDrawable(callback);
    }

    public void setRenderCallback(RenderCallback callback) {
        delegate.setRenderCallback(callback);
    }

    public void setFrameCallback(FrameCallback callback) {
        delegate.setFrameCallback(callback);
    }

    public void setOverlayRendererFactory(OverlayRendererFactory factory) {
        try {
            delegate.setOverlayRendererFactory(factory);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setBuildingInfo(BuildingInfo info) {
        try {
            delegate.setBuildingInfo(info);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置地图可显示的范围，并把相机移动到该范围。
     */
    public void setMapStatusLimits(LatLngBounds bounds) {
        try {
            delegate.setMapStatusLimits(bounds);
            // Runs only if setMapStatusLimits returned normally, animating to the new bounds with
            // 0 as the second argument; failures of the animation itself are caught inside
            // animateCamera.
            animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setMaxZoomLevel(int level) {
        try {
            delegate.setMaxZoomLevel(level);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setMinZoomLevel(int level) {
        try {
            delegate.setMinZoomLevel(level);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void animateToArea(int left, int top, int right, int bottom, int mode, long duration) {
        // animateToArea and setZoomLevel call the delegate bare, so its exceptions reach the
        // caller.
        delegate.animateToArea(left, top, right, bottom, mode, duration);
    }

    public void setZoomLevel(float zoom) {
        delegate.setZoomLevel(zoom);
    }

    public void setTextScale(float scale) {
        try {
            delegate.setTextScale(scale);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setRenderFps(int fps) {
        try {
            delegate.setRenderFps(fps);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public OverlayHost getOverlayHost() {
        return overlayHost;
    }

    public void setOverlayHost(OverlayHost overlayHost) {
        try {
            this.overlayHost = overlayHost;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            delegate.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置中心点坐标。
     *
     * @param x
     * @param y
     */
    public void setPointToCenter(int x, int y) {
        try {
            delegate.setPointToCenter(x, y);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 控制地图是否显示缩放按钮。
     *
     * @param enabled
     *            true显示缩放按钮， false不显示缩放按钮。
     *
     */
    public void setZoomControlsEnabled(boolean enabled){
        try {
            delegate.setZoomControlsEnabled(enabled);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设置是否允许通过手势进行缩放。
     *
     * @param enabled
     *            true允许用手势缩放，false禁用用手势缩放。
     */
    public void setZoomGesturesEnabled(boolean enabled){
        try {
            delegate.setZoomGesturesEnabled(enabled);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设置缩放系数。
     *
     * @param scale
     */
    public void setScale(float scale) {
        // No try/catch, unlike setTextScale and setRenderFps above.
        delegate.setScale(scale);
    }

    public p3_2 createMapAgent(eo location) {
        try {
           return delegate.createMapAgent(location);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught Exception; an Error from the delegate propagates instead.
        return null;
    }

    public int getPolygonArea(List<LatLng> latLngList) {
        try {
            return delegate.getPolygonArea(latLngList);
        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a caught Exception; an Error from the delegate still propagates.
            return -1;
        }
    }

    /**
     * 将start到end之间的区域按块截图，每块截完后回调listener，全部完成后恢复原来的相机状态。
     */
    public void captureRegion(LatLng start, LatLng end, Size size, final SnapshotListener listener) {
        IMapDelegate mapDelegate = this.delegate;
        // When the delegate is an ea_2 whose m0().g() check is true, the capture ends at once:
        // onFinish is called with no onSnapshot calls and no state saved or restored. The listener
        // must be non-null here.
        if (mapDelegate instanceof ea_2 && ((ea_2) mapDelegate).m0().g()) {
            listener.onFinish();
            return;
        }
        // The grid fixes the tile layout before any map state changes, and its tileSize is what
        // save hands on.
        TileGrid grid = new TileGrid(start, end, size);
        final SnapshotState state = new SnapshotState();
        // save has to run before the first camera move so restore can return to the camera,
        // projection mode and, for ea_2, the size held before the capture.
        state.save(grid.tileSize());
        // The completion runnable restores first and then calls onFinish, so the listener sees the
        // map back in its prior state; it is what runs after the last tile, after a cancelled
        // camera move, and when no overlay layer can be created.
        captureTiles(grid, listener, new Runnable() {
            @Override
            public void run() {
                state.restore();
                listener.onFinish();
            }
        });
    }

    /**
     * 将相机移到下一块后截图，动画被取消时直接结束。
     */
    public void captureTiles(TileGrid grid, SnapshotListener listener, final Runnable onComplete) {
        // A fresh SnapshotAnimator per tile carries the grid, listener and completion runnable
        // through the overlay animation, the screenshot and SnapshotCallback, which calls
        // captureTiles again for the next tile.
        final Runnable animator = new SnapshotAnimator(this, listener, grid, onComplete);
        // nextCameraUpdate reads the grid's current tileIndex, so for every tile after the first,
        // advance must already have moved the grid before this call.
        animateCamera(grid.nextCameraUpdate(), new CancelableCallback() {
            @Override
            public void onFinish() {
                animator.run();
            }

            @Override
            public void onCancel() {
                // A cancelled move skips all remaining tiles and goes straight to restore and
                // onFinish.
                onComplete.run();
            }
        });
    }

    /**
     * 截图时保存并恢复相机与视图状态。
     */
    public final class SnapshotState {
        /**
         * Set only for an ea_2 delegate and stays null otherwise; restore reads it under the same
         * check.
         */
        public Size savedSize;
        /**
         * Taken before any tile move, so restore returns the camera to where it was when the
         * capture began.
         */
        public CameraPosition savedCamera;
        /**
         * The projection mode from before the capture, written back by restore.
         */
        public int savedMode;

        public SnapshotState() {
        }

        /**
         * Undoes save in reverse order: the ea_2 size first, then the camera, then the projection
         * mode.
         */
        public void restore() {
            if (MapDelegate.this.delegate instanceof ea_2) {
                ((ea_2) MapDelegate.this.delegate).H4(savedSize);
            }
            MapDelegate.this.moveCamera(CameraUpdateFactory.newCameraPosition(savedCamera));
            MapDelegate.this.getProjection().setMode(savedMode);
        }

        public void save(Size size) {
            savedMode = MapDelegate.this.getProjection().getMode();
            // The old mode is recorded before switching to mode 2 for the capture.
            MapDelegate.this.getProjection().setMode(2);
            savedCamera = CameraPosition.b(MapDelegate.this.getCameraPosition()).b();
            if (MapDelegate.this.delegate instanceof ea_2) {
                // The tile size goes to j4, and its return value is kept for restore to pass to
                // H4.
                savedSize = ((ea_2) MapDelegate.this.delegate).j4(size);
            }
        }
    }

    /**
     * 把两点之间的区域按最大4096像素切成若干块，并逐块给出相机位置。
     */
    public final class TileGrid {
        /**
         * Filled by GLMapState.x from each LatLng's b and a fields; toMapPoint translates every
         * converted pixel by startPoint.
         */
        public IPoint startPoint = new IPoint();
        public IPoint endPoint = new IPoint();
        public int columns = 0;
        public int rows = 0;
        /**
         * 0 selects the absolute positioning in nextCameraUpdate; advance increments it only when
         * it actually moves to another tile.
         */
        public int tileIndex = 0;
        public SizeF size;
        public LatLng start;
        public LatLng end;
        public IPoint bottomPoint;
        /**
         * Pixel rectangle of the current tile inside size; every tile has the same width and
         * height, width/columns by height/rows.
         */
        public RectF currentTile;
        /**
         * Angle of the start-to-end line in radians from atan, so it lies between -π/2 and π/2;
         * toMapPoint rotates by it and nextCameraUpdate turns it into the bearing.
         */
        public double angle;

        public TileGrid(LatLng start, LatLng end, Size size) {
            this.size = new SizeF(size.getWidth(), size.getHeight());
            this.start = start;
            this.end = end;
            GLMapState.x(start.b, start.a, this.startPoint);
            GLMapState.x(end.b, end.a, this.endPoint);
            bottomPoint = toMapPoint(0.0, this.size.getHeight());
            // The cast binds to getWidth() before dividing, so this is integer division by 4096
            // and the remainder test adds a partial column: width 9000 gives 2 with a remainder of
            // 808, so 3 columns, while 8192 gives exactly 2.
            columns = (int) this.size.getWidth() / 4096;
            if (this.size.getWidth() % 4096.0F > 0.0F) {
                columns++;
            }
            // Same rule for rows: height 6000 gives 1 with a remainder of 1904, so 2 rows; a width
            // or height of 0 gives 0 columns or rows.
            rows = (int) this.size.getHeight() / 4096;
            if (this.size.getHeight() % 4096.0F > 0.0F) {
                rows++;
            }
            // Tiles are equal slices, not 4096-pixel blocks: 9000 by 6000 with 3 columns and 2
            // rows gives 3000 by 3000 tiles.
            currentTile = new RectF(0.0F, 0.0F, this.size.getWidth() / columns, this.size.getHeight() / rows);
            // The y difference is cast to double before dividing by the int x difference, so equal
            // x values give ±Infinity and ±π/2 instead of an exception, and identical points give
            // NaN; dx 100 and dy 100 give π/4.
            angle = Math.atan((double) (endPoint.y - startPoint.y) / (endPoint.x - startPoint.x));
        }

        /**
         * Runs x, y through GLMapState.n and builds the LatLng with the DoublePoint's y as first
         * argument and x as second, the same order screenToLatLng uses.
         */
        public static LatLng geoToLatLng(long x, long y) {
            DoublePoint point = new DoublePoint();
            GLMapState.n(x, y, point);
            return new LatLng(point.y, point.x);
        }

        /**
         * 把区域内的像素坐标按旋转角和比例换算为地图坐标。
         */
        public IPoint toMapPoint(double x, double y) {
            double sin = Math.sin(angle);
            double cos = Math.cos(angle);
            // scale is startPoint.a(endPoint) divided by the pixel width, so pixel (width, 0)
            // lands at an offset of that length from startPoint in the direction of angle.
            double scale = this.startPoint.a(endPoint) / size.getWidth();
            // A 2D rotation by angle, then scaling, then translation by startPoint, with each
            // coordinate truncated to int: angle 0, scale 2 and startPoint (100, 200) map pixel
            // (10, 5) to (120, 210).
            return new IPoint((int) ((x * cos - y * sin) * scale + startPoint.x),
                    (int) (scale * (cos * y + sin * x) + startPoint.y));
        }

        /**
         * 第一块时定位到该块中心，之后向右平移一块，换行时回到最左并下移一行。
         */
        public CameraUpdate nextCameraUpdate() {
            int index = this.tileIndex;
            if (index == 0) {
                // The first tile is placed absolutely at its centre pixel converted through
                // screenToLatLng, with tilt 0; later tiles only scroll.
                LatLng center = screenToLatLng(currentTile.centerX(), currentTile.centerY());
                LatLng widthEdge = geoToLatLng(0L, (long) this.startPoint.a(endPoint) / this.columns);
                LatLng heightEdge = geoToLatLng((long) bottomPoint.a(this.startPoint) / rows, 0L);
                // The zoom comes from calculateZoomLevel between two LatLngs built from the
                // per-column and per-row shares of the grid's extents.
                float zoom = MapDelegate.this.calculateZoomLevel(widthEdge, heightEdge);
                // Radians to degrees: angle π/4 gives a bearing of 45.
                float bearing = (float) (angle * 180.0 / 3.141592653589793);
                return CameraUpdateFactory.newCameraPosition(new CameraPosition(center, zoom, 0.0F, bearing));
            }
            int columns = this.columns;
            // Integer division detects a row change: with 3 columns, index 3 gives 2/3 = 0 below
            // 3/3 = 1, so the camera scrolls back 2 tile widths and down one tile height; index 4
            // gives 1 and 1 and scrolls one width right.
            if ((index - 1) / columns < index / columns) {
                return CameraUpdateFactory.scrollBy(-currentTile.width() * (this.columns - 1), currentTile.height());
            }
            return CameraUpdateFactory.scrollBy(currentTile.width(), 0.0F);
        }

        public Rect tileRect() {
            // The float bounds are truncated to ints; this is the rect reported to
            // SnapshotListener.onSnapshot.
            return new Rect((int) currentTile.left, (int) currentTile.top, (int) currentTile.right,
                    (int) currentTile.bottom);
        }

        public LatLng screenToLatLng(double x, double y) {
            // Pixel to LatLng: toMapPoint followed by the same GLMapState.n conversion as
            // geoToLatLng.
            IPoint point = toMapPoint(x, y);
            DoublePoint result = new DoublePoint();
            GLMapState.n(point.x, point.y, result);
            return new LatLng(result.y, result.x);
        }

        public Size tileSize() {
            // Truncated tile size; captureRegion passes it to SnapshotState.save.
            return new Size((int) currentTile.width(), (int) currentTile.height());
        }

        /**
         * 移到下一块，已是最后一块时返回false。
         */
        public boolean advance() {
            // Moves right while the next tile still fits in the width, else wraps to left 0 one
            // row down if that fits: in a 9000 by 6000 grid of 3000 tiles, left goes 0, 3000,
            // 6000, then the row below starts again at 0.
            if (currentTile.right + currentTile.width() <= size.getWidth()) {
                currentTile.offset(currentTile.width(), 0.0F);
            } else {
                if (!(currentTile.bottom + currentTile.height() <= size.getHeight())) {
                    // Returns without changing tileIndex, so after the last tile it stays at
                    // columns * rows - 1.
                    return false;
                }
                currentTile.offset(-currentTile.left, currentTile.height());
            }
            tileIndex++;
            return true;
        }

        public boolean isLastTile() {
            // For the 3 by 2 grid this is true at index 5, the only case where ShowSnapshotTask
            // passes true to getMapScreenShot.
            return tileIndex == columns * rows - 1;
        }
    }

    public interface OnMapTouchInterceptor {
        boolean onInterceptTouch(MotionEvent event);
    }

    public interface MapEventListener {
        void onMapEvent(MapEvent event);
    }

    /**
     * 分块截图回调
     */
    public interface SnapshotListener {
        /**
         * Called by SnapshotCallback for each tile screenshot, with the truncated tile rect, the
         * bitmap and the level value the screenshot callback delivered.
         */
        void onSnapshot(Rect rect, Bitmap bitmap, int index);

        /**
         * Called after restore, or at once when captureRegion exits early.
         */
        void onFinish();
    }

    /**
     * 截图结果回调
     */
    public interface SnapshotBitmapListener {
        /**
         * 截图回调。
         *
         * @param bitmap
         * @param id
         */
        void onSnapshot(Bitmap bitmap, int id);

        /**
         * @param bitmap
         */
        void onSnapshotDone(Bitmap bitmap);
    }

    public interface DrawableCallback {
        void onDrawable(Drawable drawable);
    }

    public interface OnItemClickListener {
        boolean onItemClick(MapItem item);
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean state);
    }

    public interface OnBuildingInfoListener {
        void onBuildingInfo(BuildingInfo info);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnReadyListener {
        void onReady();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        /**
         * captureTiles treats onFinish as the signal to capture the current tile and onCancel as
         * the end of the whole capture.
         */
        void onCancel();

        void onFinish();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface ExtendedViewAdapter extends ViewAdapter {
        View getInfoWindowFrame(Marker marker);

        View getInfoWindowHeader(Marker marker);

        View getInfoWindowBody(Marker marker);
    }

    public interface IdentifiedViewAdapter extends ViewAdapter {
        long getViewId();
    }

    public interface OverlayRendererFactory {
        OverlayRenderer createRenderer(OverlayHandle handle);
    }

    /**
     * Passed to the delegate through setViewAdapter; ExtendedViewAdapter and IdentifiedViewAdapter
     * extend it.
     */
    public interface ViewAdapter {
        View getView(Marker marker);

        View getContentView(Marker marker);
    }
}
