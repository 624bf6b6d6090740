package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the old support-library ActivityCompat, through which ARouter 1.5.2 (built before AndroidX)
 * starts a routed activity; it hands the start to AndroidX's ActivityCompat/ContextCompat, as the
 * support library's own did.
 */
public class ActivityCompat {

    /**
     * The support library's class has many more members; this one keeps only two starts.
     */
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
