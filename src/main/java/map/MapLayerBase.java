/*
 * Abstract base for map layers. It leaves identity, position, rotation, text, tag, visibility,
 * options and zoom to subclasses, and it inherits MapSurface's geometry and state queries without
 * implementing them.
 */
package map;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.IPoint;

import map.layer.LayerOptions;

public abstract class MapLayerBase implements MapSurface {
    public abstract String getId();
    public abstract LatLng getPosition();
    public abstract float getRotation();
    public abstract String getSnippet();
    public abstract String getTitle();
    public abstract Object getObject();
    public abstract boolean isReady();
    public abstract boolean isRunning();
    public abstract void setCenter(LatLng position);
    public abstract void setCenterPoint(IPoint point);
    public abstract void setOptions(LayerOptions options);
    public abstract void setSnippet(String snippet);
    public abstract void setTitle(String title);
    public abstract void setTag(Object source);
    public abstract void setVisible(boolean enable);
    public abstract void clear();
    public abstract void setZoom(float zoom);

    /**
     * Defaults to false, so a subclass must override this, and isTouchEnabled below, to report
     * true.
     */
    public boolean isOverlayVisible() {
        return false;
    }

    public boolean isTouchEnabled() {
        return false;
    }
}
