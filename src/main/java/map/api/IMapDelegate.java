/*
 * Declares the contract of a map engine. Add methods turn an options object into an overlay and
 * return its delegate, camera methods move or animate by a CameraChange, and many listener types
 * have set, add and remove forms. Beyond overlays and camera, it covers UI toggles, styles,
 * location display, render control and touch input. Many methods declare RemoteException, so
 * callers must handle that checked exception. onSurfaceCreated, onSurfaceChanged and onDrawFrame
 * share GLSurfaceView.Renderer's signatures, so a renderer can forward its callbacks here.
 */
package map.api;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import overlay.ArcDelegate;
import overlay.CircleDelegate;
import overlay.CustomOverlay;
import overlay.CustomOverlayOptions;
import overlay.DataCallback;
import overlay.GltfOverlayDelegate;
import overlay.GroundOverlayDelegate;
import overlay.ImageLayer;
import overlay.ImageLayerOptions;
import overlay.InfoWindowDelegate;
import overlay.LayerOverlay;
import overlay.LayerOverlayOptions;
import overlay.MapControllerDelegate;
import overlay.MapListener;
import overlay.MarkerDelegate;
import overlay.MvtTileOverlayDelegate;
import overlay.NavigateArrowDelegate;
import overlay.OverlayRegistry;
import overlay.PolygonDelegate;
import overlay.PolylineDelegate;
import overlay.ProjectionHelper;
import overlay.ShapeLayer;
import overlay.ShapeLayerOptions;
import overlay.TextDelegate;
import overlay.TileOverlayDelegate;
import overlay.UiController;
import overlay.VectorLayer;
import overlay.VectorLayerOptions;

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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.amap3dmodeltile.AMap3DModelTileOverlayOptions;
import com.amap.api.maps.model.particle.ParticleOverlayOptions;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import cache.CacheType;
import facade.CameraChange;
import facade.CameraInfo;
import facade.ClickHandler;
import facade.LoadedListener;
import facade.MapFacade;
import facade.MapLayer;
import facade.MapProjection;
import gesture.GestureListener;
import model3d.ModelTileOverlayDelegate;
import particle.ParticleOverlayDelegate;

public interface IMapDelegate {
    /**
     * Its getter, isTouchPoiEnabled, is declared on UiSettingsDelegate; this interface has none.
     */
    void setTouchPoiEnabled(boolean enabled);

    /**
     * Besides this set form, addOnMapClickListener and removeOnMapClickListener take the same
     * listener type; the same pattern repeats for marker, camera, touch, POI, polyline and other
     * listeners.
     */
    void setOnMapClickListener(MapFacade.MapClickListener listener) throws RemoteException;

    /**
     * Like the other add methods, takes an options object and returns a delegate for the resulting
     * overlay.
     */
    PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

    void addOnMapClickListener(MapFacade.MapClickListener listener) throws RemoteException;

    long getFrameTime();

    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    /**
     * Info windows have three separate hooks: this delegate, setInfoWindowAdapter and
     * setInfoContentsAdapter; only the window adapter has a remove method.
     */
    void setInfoWindowDelegate(InfoWindowDelegate delegate) throws RemoteException;

    void removeOnMapClickListener(MapFacade.MapClickListener listener) throws RemoteException;

    void setMapType(int type) throws RemoteException;

    void setOnMapLongClickListener(MapFacade.MapLongClickListener listener) throws RemoteException;

    boolean isTrafficEnabled() throws RemoteException;

    long getTimeAt(int index);

    /**
     * Takes only top and left; no bottom or right values are passed.
     */
    void setPadding(int top, int left) throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    /**
     * Declares no RemoteException, unlike most query methods here.
     */
    float calculateDistance(LatLng start, LatLng end);

    LayerOverlay addLayerOverlay(LayerOverlayOptions options) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    /**
     * Only the maximum zoom has a setter; the minimum is exposed read-only through
     * getMinZoomLevel.
     */
    void setMaxZoomLevel(float maxLevel) throws RemoteException;

    void setLimitBounds(LatLngBounds bounds);

    void setOnMarkerClickListener(MapFacade.MarkerClickListener listener) throws RemoteException;

    void setOnMarkerDragListener(MapFacade.MarkerDragListener listener) throws RemoteException;

    /**
     * addCustomOverlay, addShapeLayer and addParticleOverlay declare no RemoteException; every
     * other add method does.
     */
    CustomOverlay addCustomOverlay(CustomOverlayOptions options);

    p3_2 attachListener(eo source);

    void setOnCameraChangeListener(MapFacade.CameraChangeListener listener) throws RemoteException;

    /**
     * Returns CameraInfo without RemoteException, while getCameraPosition returns CameraPosition
     * and declares it.
     */
    CameraInfo getCameraInfo();

    void setOnInfoWindowClickListener(MapFacade.InfoWindowClickListener listener) throws RemoteException;

    /**
     * Batch form of addMarker that takes and returns ArrayLists; isGuiUpdate is a flag handed to
     * the implementation.
     */
    ArrayList<MarkerDelegate> addMarkers(ArrayList<MarkerOptions> optionsList, boolean isGuiUpdate) throws RemoteException;

    float[] getProjectionMatrix();

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    MyLocationStyle getMyLocationStyle() throws RemoteException;

    /**
     * The image is delivered through the listener, not returned.
     */
    void snapshot(MapFacade.SnapshotListener listener, boolean fullSize);

    void showMapText(boolean visible);

    void setFrameRate(int frameRate);

    /**
     * Can be polled; setMapLoadedListener gives a callback instead.
     */
    boolean isMapLoaded();

    void setLanguage(String language);

    CircleDelegate addCircle(CircleOptions options) throws RemoteException;

    long getFrameCount();

    void setGestureListener(GestureListener listener);

    void setOnTouchListener(MapFacade.TouchListener listener) throws RemoteException;

    /**
     * Applies the change without the timing arguments that the animateCamera overloads take.
     */
    void moveCamera(CameraChange change) throws RemoteException;

    MvtTileOverlayDelegate addMvtTileOverlay(MVTTileOverlayOptions options) throws RemoteException;

    NavigateArrowDelegate addNavigateArrow(NavigateArrowOptions options) throws RemoteException;

    void addOnMarkerDragListener(MapFacade.MarkerDragListener listener) throws RemoteException;

    String getStyleId();

    /**
     * resetCamera, resetStyle and resetToDefault are separate resets; only resetStyle declares
     * RemoteException.
     */
    void resetCamera();

    GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    /**
     * Takes a LoadedListener, and setOnSceneLoadedListener takes a SceneLoadedListener; neither
     * has add or remove forms, and the same holds for IndoorBuildingListener, RenderStateListener
     * and FrameListener.
     */
    void setMapLoadedListener(LoadedListener listener) throws RemoteException;

    VectorLayer addVectorLayer(VectorLayerOptions options) throws RemoteException;

    OverlayRegistry getOverlayRegistry();

    int getMapType() throws RemoteException;

    /**
     * Takes an array, so several cache types are set in one call.
     */
    void setCacheTypes(CacheType[] cacheTypes);

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void addOnCameraChangeListener(MapFacade.CameraChangeListener listener) throws RemoteException;

    /**
     * Returns a Pair whose Float is a zoom and whose LatLng is a center for the box from southWest
     * to northEast in a canvasWidth by canvasHeight area; only left and right padding are
     * parameters.
     */
    Pair<Float, LatLng> calculateZoomAndCenter(int canvasWidth, int canvasHeight, int paddingLeft, int paddingRight, LatLng southWest, LatLng northEast);

    void setOnPoiClickListener(MapFacade.PoiClickListener listener) throws RemoteException;

    float[] getViewMatrix();

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    /**
     * Three overloads: the change only, the change with a CancelableCallback, and the change with
     * a long duration plus callback.
     */
    void animateCamera(CameraChange change) throws RemoteException;

    void setOnPolylineClickListener(MapFacade.PolylineClickListener listener) throws RemoteException;

    void setOnMyLocationChangeListener(MapFacade.MyLocationChangeListener listener) throws RemoteException;

    void setRotationSpeed(float speed);

    /**
     * A custom style can be given as a file path here, as a JSON string through setCustomStyle, or
     * as raw bytes through setCustomStyleData.
     */
    void setCustomMapStylePath(String styleFilePath);

    void addOnPolylineClickListener(MapFacade.PolylineClickListener listener) throws RemoteException;

    TileOverlayDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;

    String getLanguageCode();

    PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    void setTiltSpeed(float speed);

    MapControllerDelegate getMapController();

    void addOnTouchListener(MapFacade.TouchListener listener) throws RemoteException;

    void reloadMap();

    void addOnMarkerClickListener(MapFacade.MarkerClickListener listener) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled) throws RemoteException;

    TextDelegate addText(TextOptions options) throws RemoteException;

    void removeOnCameraChangeListener(MapFacade.CameraChangeListener listener) throws RemoteException;

    /**
     * Returns void; results come back through DataCallback.
     */
    void loadImage(byte[] imageData, DataCallback callback);

    void setTileData(int tileId, byte[] data);

    int countInRegion(List<LatLng> points);

    /**
     * SurfaceListener is the one listener type with add and remove forms but no set form.
     */
    void addSurfaceListener(MapFacade.SurfaceListener listener);

    void setMapClickHandler(ClickHandler handler) throws RemoteException;

    void setOnSceneLoadedListener(MapFacade.SceneLoadedListener listener) throws RemoteException;

    /**
     * Same signature as GLSurfaceView.Renderer.onDrawFrame; GLSurfaceView calls onSurfaceCreated,
     * then onSurfaceChanged, then onDrawFrame for each frame on its GL thread.
     */
    void onDrawFrame(GL10 gl10);

    void setUiController(UiController controller);

    boolean isIndoorEnabled() throws RemoteException;

    void addOnInfoWindowClickListener(MapFacade.InfoWindowClickListener listener) throws RemoteException;

    /**
     * Takes a plain int, separate from the MyLocationStyle set through setMyLocationStyle.
     */
    void setMyLocationType(int type) throws RemoteException;

    int getMapOrientation() throws RemoteException;

    void setInfoWindowAdapter(MapFacade.InfoWindowAdapter adapter);

    void setGLRenderEnabled(boolean enabled);

    void addOnPoiClickListener(MapFacade.PoiClickListener listener) throws RemoteException;

    void removeOnPoiClickListener(MapFacade.PoiClickListener listener) throws RemoteException;

    void addOnMapLongClickListener(MapFacade.MapLongClickListener listener) throws RemoteException;

    void setCenterOffset(int offset) throws RemoteException;

    void setStyleName(String styleName);

    /**
     * Work posted to the returned Handler runs on the thread of that Handler's Looper.
     */
    Handler getHandler();

    void setTextScale(float scale);

    void removeInfoWindowAdapter(MapFacade.InfoWindowAdapter adapter);

    /**
     * clear declares RemoteException, while clearOverlays does not.
     */
    void clear() throws RemoteException;

    /**
     * Not part of GLSurfaceView.Renderer, so whatever owns the GL surface has to call it
     * separately.
     */
    void onSurfaceDestroyed(GL10 gl10);

    void setMapSource(String mapSource);

    void removeOnInfoWindowClickListener(MapFacade.InfoWindowClickListener listener) throws RemoteException;

    void destroy();

    void setFrameListener(MapFacade.FrameListener listener);

    void setRenderStateListener(MapFacade.RenderStateListener listener) throws RemoteException;

    void removeOnMarkerDragListener(MapFacade.MarkerDragListener listener) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    ImageLayer addImageLayer(ImageLayerOptions options) throws RemoteException;

    void resetStyle() throws RemoteException;

    Location getLastKnownLocation() throws RemoteException;

    void setOnMultiPointClickListener(MapFacade.MultiPointClickListener listener) throws RemoteException;

    void setOnOverlayClickListener(MapFacade.OverlayClickListener listener) throws RemoteException;

    String getMapStyleName();

    int getRenderMode();

    View getView() throws RemoteException;

    void setInfoContentsAdapter(MapFacade.InfoContentsAdapter adapter);

    String getCustomStyleId();

    String getStyleFilePath();

    int getMapWidth();

    void setMapListener(MapListener listener);

    void setCustomStyle(String styleJson);

    void setOnIndoorBuildingListener(MapFacade.IndoorBuildingListener listener) throws RemoteException;

    void removeOnMapLongClickListener(MapFacade.MapLongClickListener listener) throws RemoteException;

    int getMapHeight();

    void startRendering();

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    float getZoomStep() throws RemoteException;

    List<MarkerDelegate> getMarkers() throws RemoteException;

    String getMapNetInfo();

    void setGestureScaleByMapCenter(boolean enabled);

    int getMapMode();

    void stopRendering();

    void setMyLocationStyle(MyLocationStyle style) throws RemoteException;

    MapProjection getMapProjection() throws RemoteException;

    int getDisplayDensity();

    void onNewFrame();

    void setRenderTimeout(int timeout);

    boolean isBuildingsEnabled();

    boolean onTouchEvent(MotionEvent event);

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    ModelTileOverlayDelegate add3DModelTileOverlay(AMap3DModelTileOverlayOptions options) throws RemoteException;

    float getMapPitch();

    void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig);

    float getScale();

    GltfOverlayDelegate addGltfOverlay(GLTFOverlayOptions options) throws RemoteException;

    void setCustomStyleData(byte[] data);

    ParticleOverlayDelegate addParticleOverlay(ParticleOverlayOptions options);

    /**
     * Same shape as GLSurfaceView.queueEvent, which runs the Runnable on the GL thread.
     */
    void queueEvent(Runnable runnable);

    float getRotationAngle();

    void animateCamera(CameraChange change, MapFacade.CancelableCallback callback) throws RemoteException;

    /**
     * Takes an int, while the three-argument animateCamera takes its duration as a long.
     */
    void setAnimationDuration(int duration);

    MapLayer getMapLayer() throws RemoteException;

    /**
     * requestRender and setRenderMode carry GLSurfaceView's names; in GLSurfaceView's
     * RENDERMODE_WHEN_DIRTY, a frame is drawn only after requestRender.
     */
    void requestRender();

    void addOnOverlayClickListener(MapFacade.OverlayClickListener listener) throws RemoteException;

    ShapeLayer addShapeLayer(ShapeLayerOptions options);

    /**
     * Passes an action code, the viewport rectangle as x, y, width and height, and a time value in
     * one call.
     */
    void updateViewport(int action, int x, int y, int width, int height, long time);

    void addOnMyLocationChangeListener(MapFacade.MyLocationChangeListener listener) throws RemoteException;

    void setRenderMode(int renderMode);

    /**
     * setZOrderOnTop and setZOrderMediaOverlay carry SurfaceView's names for layering the map
     * surface.
     */
    void setZOrderOnTop(boolean onTop) throws RemoteException;

    void stopAnimation() throws RemoteException;

    void addOnMultiPointClickListener(MapFacade.MultiPointClickListener listener) throws RemoteException;

    float getMinZoomLevel();

    void clearOverlays();

    void removeOnOverlayClickListener(MapFacade.OverlayClickListener listener) throws RemoteException;

    void removeOnMyLocationChangeListener(MapFacade.MyLocationChangeListener listener) throws RemoteException;

    void setBackgroundColor(int color);

    void resetToDefault();

    void removeOnTouchListener(MapFacade.TouchListener listener) throws RemoteException;

    void setMyLocationOffset(boolean useMyLocationStyle, int x, int y) throws RemoteException;

    void removeOnMultiPointClickListener(MapFacade.MultiPointClickListener listener) throws RemoteException;

    /**
     * ProjectionDelegate declares the same getProjectionHelper.
     */
    ProjectionHelper getProjectionHelper();

    int getCacheSize();

    void removeOnPolylineClickListener(MapFacade.PolylineClickListener listener) throws RemoteException;

    void removeOnMarkerClickListener(MapFacade.MarkerClickListener listener) throws RemoteException;

    void onSurfaceChanged(GL10 gl10, int width, int height);

    void removeSurfaceListener(MapFacade.SurfaceListener listener);

    /**
     * Getter for setGestureScaleByMapCenter; UiSettingsDelegate declares the same pair with
     * RemoteException, while neither method here declares it.
     */
    boolean isGestureScaleByMapCenter();

    ArcDelegate addArc(ArcOptions options) throws RemoteException;

    void setZOrderMediaOverlay(boolean enabled);

    void setGestureEnabled(boolean enabled) throws RemoteException;

    void animateCamera(CameraChange change, long duration, MapFacade.CancelableCallback callback) throws RemoteException;
}
