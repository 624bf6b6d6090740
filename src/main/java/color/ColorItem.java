/*
 * Mutable pick state for a colour list. checked starts false and toggle flips it. Both fields are
 * public, so they can also be set directly without going through Checkable.
 */
package color;

import android.widget.Checkable;

/**
 * One colour of a colour picker: a colour or drawable resource id and whether it is picked.
 */
public class ColorItem implements Checkable {
    public int color;
    public boolean checked;

    public ColorItem(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
