/*
 * Groups switches and positions for on-map controls, gestures and the logo, mostly as setter and
 * getter pairs that declare RemoteException. setRotateEnabled, resetAllGestures and
 * isTouchPoiEnabled are the only methods without it.
 */
package map.api;

import android.os.RemoteException;

public interface UiSettingsDelegate {
    void setAllowAnimation(boolean allow) throws RemoteException;

    void setZoomInByScreenCenter(boolean enable) throws RemoteException;

    boolean isZoomInByScreenCenter() throws RemoteException;

    void setGestureScaleByMapCenter(boolean enable) throws RemoteException;

    boolean isGestureScaleByMapCenter() throws RemoteException;

    /**
     * The setters for the scale bar and compass say Visible, while their getters say Enabled;
     * those getters are the only read-back for these settings.
     */
    void setScaleControlsVisible(boolean visible) throws RemoteException;

    boolean isScaleControlsEnabled() throws RemoteException;

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    boolean isMyLocationButtonEnabled() throws RemoteException;

    void setCompassVisible(boolean visible) throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    boolean isZoomControlsEnabled() throws RemoteException;

    void setZoomEnabled(boolean enabled) throws RemoteException;

    boolean isZoomEnabled() throws RemoteException;

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    boolean isScrollGesturesEnabled() throws RemoteException;

    void setTiltEnabled(boolean enabled) throws RemoteException;

    boolean isTiltEnabled() throws RemoteException;

    void setRotateEnabled(boolean enabled);

    boolean isRotateEnabled() throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    int getLogoPosition() throws RemoteException;

    /**
     * The margin is set per location as a rate and read back per location through getMarginAt.
     */
    void setLogoMarginRate(int location, float margin) throws RemoteException;

    float getMarginAt(int location) throws RemoteException;

    boolean isLogoEnabled() throws RemoteException;

    void resetAllGestures();

    /**
     * The indoor switch has a visibility setter and an enabled setter but no getter.
     */
    void setIndoorSwitchVisible(boolean visible) throws RemoteException;

    void setZoomPosition(int position) throws RemoteException;

    int getZoomPosition() throws RemoteException;

    /**
     * Compass and scale positions can only be set; the zoom position also has getZoomPosition.
     */
    void setCompassPosition(int position) throws RemoteException;

    void setScalePosition(int position) throws RemoteException;

    void setIndoorSwitchEnabled(boolean enabled) throws RemoteException;

    /**
     * Read-only here; its setter, setTouchPoiEnabled, is on IMapDelegate.
     */
    boolean isTouchPoiEnabled();
}
