/*
 * Supplies bitmaps to the native image library: loadImage opens the named path in the app's assets
 * and decodes it, and loadImageOK recycles the bitmap once the library hands it back.
 * CameraPhotoHelper.setPreviewSize registers an instance as the library's load callback.
 */
package app.camera;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * 用于引用assets文件夹中的文件的loader
 */
public class AssetBitmapLoader implements CGENativeLibrary.LoadImageCallback {
    public Context context;

    public AssetBitmapLoader(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap loadImage(String s, Object o) {
        new StringBuilder().append("Loading file: ").append(s);
        AssetManager am = context.getAssets();
        InputStream is;
        try {
            is = am.open(s);
        } catch (IOException e) {
            new StringBuilder().append("Can not open file ").append(s);
            // A missing or unreadable asset yields null instead of throwing.
            return null;
        }
        return BitmapFactory.decodeStream(is);
    }

    @Override
    public void loadImageOK(Bitmap bmp, Object o) {
        // Frees the bitmap's pixels, so it must not be drawn after this callback.
        bmp.recycle();
    }
}
