/*
 * Converts between geographic LatLng and screen coordinates, and answers scale queries: visible
 * region, tile projection, meters per pixel and bounds around a point.
 */
package map.api;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;

import overlay.ProjectionHelper;

public interface ProjectionDelegate {
    TileProjection getTileProjection(LatLngBounds bounds, int width, int height) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;

    /**
     * toScreenPoint returns integer pixels; toScreenPointF returns float coordinates.
     */
    Point toScreenPoint(LatLng latLng) throws RemoteException;

    PointF toScreenPointF(LatLng latLng) throws RemoteException;

    LatLng toLatLng(Point screenPoint) throws RemoteException;

    float getMetersPerPixel(int zoom) throws RemoteException;

    /**
     * Unlike the other queries, declares no RemoteException.
     */
    float getPixelDensity(LatLng latLng, int zoom);

    LatLngBounds getBoundsAround(LatLng center, float radius) throws RemoteException;

    ProjectionHelper getProjectionHelper();
}
