/*
 * Mostly read-only view of an on-map item: icon, anchor and offset points, bounds, center, size
 * limits, tilt, zoom level and state flags, with only dragging and size settable.
 */
package map;

import android.graphics.Rect;
import android.os.RemoteException;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.amap.mapcore.FPoint;

public interface MapSurface {
    BitmapDescriptor getIcon();
    IPoint getAnchorPoint();
    Rect getBounds();
    LatLng getCenter();
    FPoint getFloatPoint();
    int getHeight();
    IPoint getOffsetPoint();
    int getMaxSize();
    int getMinSize();
    int getWidth();
    int getTilt();
    int getZoomLevel();

    boolean isClickable();
    boolean isLoading();
    boolean isFocused();
    boolean isEnabled();
    boolean isVisible();

    void setDraggable(boolean enable);
    /**
     * setSize is the only method here that declares RemoteException, so callers must handle it.
     */
    void setSize(int x, int y) throws RemoteException;
}
