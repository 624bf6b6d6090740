/*
 * Holds a ShapeDrawable together with plain values for position, size, colour and scale. Only
 * setScale touches the drawable, resizing its Shape from the stored width and height.
 */
package shape;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A ShapeDrawable with the place, size and colour it is drawn with. Animators drive it through
 * the properties "x" (the same value as posX) and "scale" (the shape resized to that fraction of
 * width and height).
 */
public class ShapeHolder {
    private final ShapeDrawable shapeDrawable;
    private float posX;
    private float posY;
    private float width;
    private float height;
    private int color;
    private float scale = 1f;

    public ShapeHolder(ShapeDrawable shapeDrawable) {
        this.shapeDrawable = shapeDrawable;
    }

    public ShapeDrawable getShapeDrawable() {
        return shapeDrawable;
    }

    public float getPosX() {
        return posX;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public float getPosY() {
        return posY;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    /**
     * x is an alias of posX, so animating "x" moves the same value that getPosX reads.
     */
    public float getX() {
        return posX;
    }

    public void setX(float x) {
        this.posX = x;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Scale multiplies the stored width and height, so set those first. Width 100, height 40 and
     * scale 0.5 give a 50 by 20 shape. A later width or height takes effect only at the next
     * setScale.
     */
    public void setScale(float scale) {
        this.scale = scale;
        Shape shape = shapeDrawable.getShape();
        shape.resize(width * scale, height * scale);
    }
}
