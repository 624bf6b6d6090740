/*
 * A SurfaceView that shows a live android.hardware.Camera preview. The two-argument constructor
 * stores the camera and registers the view as its own SurfaceHolder callback; the one-argument
 * constructor does neither. surfaceCreated attaches the holder and starts the preview, and
 * surfaceChanged stops, reattaches and restarts it.
 */
package com.melririx.worksite.project.zby.nc;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MySurfaceView extends SurfaceView implements
        SurfaceHolder.Callback {
    public Camera camera = null;
    public Canvas canvas;
    public SurfaceHolder holder = null;

    public MySurfaceView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder = getHolder();
        holder.addCallback(this);
        // Push-buffer type is required for camera preview on old API levels; newer levels set it
        // on their own.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public MySurfaceView(Context context) {
        super(context);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        if (this.holder.getSurface() == null) {
            return;
        }
        // The preview is stopped before being reattached to the changed surface; a failure here is
        // only printed, so the restart below still runs.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder().append("宽：").append(width);
        new StringBuilder().append("高：").append(height);
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
