/*
 * Manages map items by String id: binding items and listeners, picking them from a touch or
 * LatLng, and showing, moving, updating, deleting or removing them. It also offers geometry tests
 * on options objects and a generic callMethod dispatch by name.
 */
package map.remote;

import android.os.RemoteException;
import android.view.MotionEvent;

import overlay.MarkerDelegate;
import overlay.OverlayItem;
import overlay.PointItem;
import overlay.PolylineDelegate;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.b_2;
import com.autonavi.base.amap.mapcore.FPoint;

import map.MapEngine;

import java.util.List;

public interface IMapRemote {
    void refresh();

    void setEnabled(boolean enabled);

    void setTouchable(boolean touchable);

    void recycle();

    void bindListener(String id, b_2 listener);

    void clearOverlays();

    void destroy();

    String getString(String key);

    int getOptionInt(String key);

    /**
     * Only this boolean lookup takes a default value.
     */
    boolean getOptionBoolean(String key, boolean defaultValue) throws RemoteException;

    boolean setRegionEnabled(int regionId, int flag, boolean enabled);

    OverlayItem bindItem(String id, OverlayItem item, b_2 listener);

    /**
     * Hit tests take a mapType and return what was found; this form takes a MotionEvent, the next
     * two take a LatLng.
     */
    OverlayItem pickItem(MotionEvent motionEvent, int mapType);

    OverlayItem pickItemAt(LatLng latLng, int mapType);

    PolylineDelegate pickPolyline(LatLng latLng, int mapType);

    boolean isItemVisible(String id) throws RemoteException;

    void deleteItem(String id);

    void showItem(String id);

    void removeById(String id);

    /**
     * Varargs form of removeById for several ids in one call.
     */
    void removeByIds(String... ids);

    void removeItem(String id);

    boolean hasId(String id);

    void movePoint(String id, FPoint point);

    void updatePoint(String id, FPoint point);

    public boolean isMapLoaded();

    /**
     * These tests take options objects, not added overlays, as the shape to test against.
     */
    public boolean isInsidePolygon(PolygonOptions options, LatLng latLng);

    public boolean isInsideCircle(CircleOptions options, LatLng latLng);

    LatLng nearestPoint(PolylineOptions options, LatLng latLng);

    Object callMethod(String methodName, String params, Object[] args);

    PointItem projectLatLng(LatLng latLng);

    List<MarkerDelegate> getItems();

    MapEngine getMapEngine();
}
