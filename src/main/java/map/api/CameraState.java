/*
 * Read access to camera values such as position, tilt, rotation, scale and viewport. Of its three
 * setters, only the style index has a matching getter.
 */
package map.api;

public interface CameraState {
    float getScaleFactor();

    int getViewportWidth();

    void setLocked(boolean locked);

    void setStyleIndex(int index);

    void setVisibleFlag(boolean visible);

    float getRotationFactor();

    float getTiltAngle();

    double getLatitude();

    int getViewportHeight();

    boolean isSmooth();

    boolean isAnimating();

    float getSkew();

    int getCode();

    int getViewportX();

    double getLongitude();

    int getStyleIndex();
}
