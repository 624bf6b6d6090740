/*
 * Stand-in for gpuimage-plus's recording camera view (org.wysaid, not served): the app only takes
 * pictures with it, which CameraGLSurfaceView's stand-in does.
 */
package org.wysaid.view;

import android.content.Context;
import android.util.AttributeSet;

public class CameraRecordGLSurfaceView extends CameraGLSurfaceView {

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
