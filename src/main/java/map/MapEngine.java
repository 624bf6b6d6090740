/*
 * Declares the contract a map implementation exposes to the rest of the program. It covers access
 * to its context, view, engine and state objects, layer and overlay management, camera movement
 * and zoom, style and texture loading, touch dispatch, and the OpenGL surface and lifecycle
 * callbacks. It extends IMapDelegate, so an implementer must also satisfy that interface. Several
 * methods declare RemoteException, so callers of those must handle it even where methods with
 * similar roles do not.
 */
package map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Location;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.col._3l.a0_2;
import com.amap.api.col._3l.d9_2;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.mapcore.FPoint;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import map.api.IMapDelegate;
import map.callback.RenderCallback;
import map.camera.CameraSnapshot;
import map.control.MapCommand;
import map.control.TileStyle;
import map.events.OverlayListener;
import map.options.MapOptions;
import map.overlay.MapDelegate;
import map.remote.IMapRemote;
import map.render.MapRenderer;
import map.shape.MapShape;
import map.source.MapSource;

/**
 *  地图渲染与交互的代理接口。
 */
public interface MapEngine extends IMapDelegate {
    Context getContext();
    MapItem getMapItem() throws RemoteException;
    View getMapView();

    IMapRemote getMapConfig();

    /**
     * Adding takes the layer object and may throw RemoteException, while removing and enabling
     * take an int id and declare no checked exception.
     */
    void addLayer(MapLayerBase layer) throws RemoteException;
    void removeLayer(int layerId);
    void setTrafficEnabled(boolean enabled);

    /**
     * Listeners are registered and unregistered as MapCommand instances, and both calls declare
     * RemoteException.
     */
    void addMapListener(MapCommand listener) throws RemoteException;
    void removeMapListener(MapCommand listener) throws RemoteException;

    MapDelegate.CameraListener getRenderState() throws RemoteException;

    void setLayerEnabled(int layerId, boolean enabled);

    /**
     * Takes a string id and declares no checked exception, unlike isResourceLoaded below, which
     * also takes a string id but may throw RemoteException.
     */
    boolean hasResource(String resourceId);

    int getFrameCount();

    void clearCache();

    MapRenderer getRenderer();

    void setRenderCallback(RenderCallback listener);
    boolean isMapLoaded();

    GLMapEngine getEngine();

    GLMapState getState();

    float getMaxZoom();
    float getMinZoom();
    float getAngleAt(int handle);
    Rect getClipRect();
    boolean isResourceLoaded(String pszID) throws RemoteException;

    a0_2 getProjection();
    float toRealZoom(float level) throws RemoteException;
    CameraPosition getCameraPosition(boolean adjustMapSize);
    CameraSnapshot getCameraSnapshot();
    float getDensityAt(int index);
    String translate(String key);
    float[] getMatrix();
    boolean isLayerVisible(int layerId);
    void resetCamera();
    void setOverlayFlags(boolean view, boolean model);
    boolean isOverlayShown(int type);
    void setOverlayListener(OverlayListener callback);
    float getZoomFor(int type);
    void invalidate();

    void attachOverlay(int type, com.autonavi.base.ae.gmap.gloverlay.e_2 overlay);
    MapListener getMapListener();
    void setMapOptions(MapOptions options) throws RemoteException;
    void setMyLocation(Location location) throws RemoteException;
    void setTileStyle(int styleId, int customTexture, TileStyle style);
    void bindSource(int styleId, MapSource source);
    /**
     * The file name arrives as a byte array rather than a String, so callers must encode it
     * themselves before the call.
     */
    void saveSnapshot(boolean isDeepCopy, byte[] strFileName);
    void resizeViewport(int width, int height);
    void addOverlay(com.autonavi.base.ae.gmap.gloverlay.b_2 overlay);
    /**
     * Touch input has three entry points that take the same action code and MotionEvent:
     * dispatchTouch and handleDoubleTap return a boolean, while handleMotion returns nothing.
     */
    boolean dispatchTouch(int action, MotionEvent event);
    float getScaleAt(int handle);
    void panTo(double latitude, double longitude, IPoint anchor);
    LatLngBounds getBoundsAround(LatLng center, float left, float right, float top);
    float getTextSize(int styleId);
    float getTiltAt(int handle);
    void handleMotion(int action, MotionEvent event);
    boolean isGestureActive();
    /**
     * Returns an int for the added bitmap texture, and addShape likewise returns an int for each
     * shape it adds.
     */
    int addBitmapTexture(int textureId, Bitmap bitmap);

    boolean handleDoubleTap(int action, MotionEvent event);
    int getLevel();
    void setCenterFloat(double x, double y, FPoint anchor);
    void selectStyle(int type);
    void loadStyle(String data, boolean loadResources, int dataLength);
    void setTouchEnabled(boolean enabled);

    void resetTexture();
    void moveCamera(double x, double y, IPoint anchor);

    d9_2 getTrafficInfo();
    void zoomAt(float zoom, float zoomIn, IPoint anchor);
    void updateTileStyle(int styleId, int source, TileStyle style);

    Point getScreenSize();

    void pauseAnimations();

    void setRenderMode(int mode);
    void setAutoAnimate(boolean show);
    void setBuildingsEnabled(boolean show);
    void setLabelsEnabled(boolean enabled);
    void setFrameRate(int rate);
    void setSpacing(int spacing);

    int addShape(MapShape shape);
    void setDebugEnabled(boolean enabled);
    void setMarkerScale(int index, float scale);
    /**
     * The delay is a long, and completion goes to a MapDelegate.CancelableFinishListener passed in
     * alongside the task.
     */
    void scheduleTask(MapCommand task, long delay, MapDelegate.CancelableFinishListener callback);
    void setInertia(boolean enable);

    void setGridSize(int rows, int cols);
    void setCompassEnabled(boolean enabled);
    void setAnchor(int x, int y, IPoint center);
    void setScaleEnabled(boolean enabled);

    void setScreenOffset(int x, int y, PointF point);
    void setPivot(int id, IPoint pivot);
    void setFloatPivot(int x, int y, FPoint point);

    /**
     * These two callbacks take the same GL10 and EGLConfig or width and height parameters as
     * android.opengl.GLSurfaceView.Renderer, plus a leading int id.
     */
    void onSurfaceCreated(int id, GL10 gl, EGLConfig config);
    void onSurfaceChanged(int id, GL10 gl, int width, int height);
    void clearTextures();
    /**
     * post takes a bare Runnable, with neither the delay nor the finish callback that scheduleTask
     * accepts.
     */
    void release();
    void onPause();
    void onResume();
    void post(Runnable task);
}
