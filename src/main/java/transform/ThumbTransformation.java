package transform;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The album button's thumbnail: the latest photo cropped to fill the square button.
 */
public class ThumbTransformation extends CenterCrop {
}
