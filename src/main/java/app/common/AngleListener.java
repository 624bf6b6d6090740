/*
 * The callback carries no value, so a listener reads the current angle from its source.
 */
package app.common;

/**
 * OrientationSensor 的角度变化回调
 */
public interface AngleListener {
    void onTagAngleChanged();
}
