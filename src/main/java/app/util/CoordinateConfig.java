/*
 * Checks run in order: Context, then androidx Fragment, then platform Fragment, then View. Any
 * other argument, null included, throws IllegalArgumentException.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 从 Activity、Fragment、View 或 Context 取得 Context
 */
public class CoordinateConfig {
    public static Context getContext(Object object) {
        if (object instanceof Context) {
            return (Context) object;
        }
        if (object instanceof Fragment) {
            // This gives null while the fragment is not attached.
            return ((Fragment) object).getContext();
        }
        if (object instanceof android.app.Fragment) {
            return ((android.app.Fragment) object).getActivity();
        }
        if (object instanceof View) {
            return ((View) object).getContext();
        }
        throw new IllegalArgumentException("no context in " + object);
    }
}
