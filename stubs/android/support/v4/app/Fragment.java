package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the old support-library Fragment, which ARouter 1.5.2 (built before AndroidX) names: its
 * compiler looks the type up when it generates the route groups, and its navigation checks a routed
 * fragment against it. The app's fragments are AndroidX ones, so none is ever this type.
 */
public class Fragment {
    /**
     * Drops the bundle, whereas the support library's Fragment keeps it for getArguments.
     */
    public void setArguments(Bundle args) {
    }
}
