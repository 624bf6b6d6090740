/*
 * Picks a camera preview size from a list of android.util.Size choices. It returns an exact match
 * for the requested dimensions if one exists, otherwise the choice whose aspect ratio is closest.
 */
package app.device;

import android.os.Build;
import android.util.Size;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * 拍照的预览的 Size 计算
 */

public final class PreviewSizeUtil {

    /**
     * 获取拍照
     *
     * @param swappedDimensions 是否要横竖交叉
     * @param widthSpec         宽度
     * @param heightSpec        高度
     * @param choices           分辨率列表
     * @return 返回合适的分辨率
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static final Size chooseClosestSize(boolean swappedDimensions, int widthSpec, int heightSpec, List choices) {
        int width = widthSpec;
        int height = heightSpec;
        // With swapped dimensions, a 1080x1920 request is matched as 1920x1080.
        if (swappedDimensions) {
            width = heightSpec;
            height = widthSpec;
        }
        for (Size size : (List<Size>) choices) {
            if (size.getWidth() == width && size.getHeight() == height) {
                // 精准匹配
                return size;
            }
        }
        // 没有精准匹配
        float r = (float) width / height;
        // This is Float.MAX_VALUE, so any finite delta replaces it. Ties keep the earlier entry,
        // and an empty list returns null. Example: target 1920x1080 (ratio 1.78) against 1600x1200
        // (1.33) and 1280x720 (1.78) picks 1280x720.
        float minDelta = 3.402823E38F;
        Size closestSize = null;
        for (Size size : (List<Size>) choices) {
            float delta = Math.abs(r - (float) size.getWidth() / size.getHeight());
            if (delta < minDelta) {
                minDelta = delta;
                closestSize = size;
            }
        }
        return closestSize;
    }
}
