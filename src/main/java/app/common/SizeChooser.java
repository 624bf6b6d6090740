package app.common;

import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Size chooser
 */
public final class SizeChooser {

    /**
     * Choose the size that matches the given dimensions exactly, or else the one
     * with the closest aspect ratio.
     *
     * @param swappedDimensions Whether swapped dimensions
     * @param textureViewWidth TextureView width
     * @param textureViewHeight TextureView height
     * @param choices Size options
     * @return The optimal preview size
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size chooseOptimalSize(boolean swappedDimensions,
                                         int textureViewWidth, int textureViewHeight, List choices) {
        // Find out if we need to swap dimensions to get the preview size relative to sensor
        // coordinate.
        int width = textureViewWidth;
        int height = textureViewHeight;
        if (swappedDimensions) {
            width = textureViewHeight;
            height = textureViewWidth;
        }
        // When swapped, the view size is compared in sensor orientation rather than screen
        // orientation.
        return getSize(width, height, choices);
    }

    @RequiresApi(api = 21)
    private static Size getSize(int width, int height, List choices) {
        Size Exactness;
        // Every element of choices must be a Size. An exact width and height match wins at once.
        for(Size option: (List<Size>)choices) {
            if (option.getWidth() == width && option.getHeight() == height) {
                return option;
            }
        }

        // Otherwise the smallest aspect-ratio gap wins, and ties keep the earlier option. For
        // example, 1080x1920 (0.5625) prefers 720x1280 (0.5625) over 480x640 (0.75). An empty list
        // returns null.
        float ap = (float) width / height;
        float gapAP = 3.402823E38F;
        Exactness = null;

        for(Size option1: (List<Size>)choices) {
            float currentGap = Math.abs(ap - ((float) option1.getWidth() / option1.getHeight()));
            if (currentGap < gapAP) {
                gapAP = currentGap;
                Exactness = option1;
            }
        }
        return Exactness;
    }
}
