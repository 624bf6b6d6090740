/*
 * Controls one custom overlay: clickability, visibility, byte data fed in through addData (which
 * returns an int), listeners, and removal.
 */
package map.api;

import overlay.CustomOverlay;

public interface MapOverlay {
    void setClickable(boolean clickable);

    void setVisible(boolean visible);

    int addData(byte[] data);

    void setGeometryListener(CustomOverlay.GeometryListener listener);

    void setDrawListener(CustomOverlay.DrawListener listener);

    void remove();

    void setGLListener(com.autonavi.base.ae.gmap.gloverlay.a_2 listener);
}
