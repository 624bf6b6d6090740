package color;

/**
 * One colour of a colour picker: a colour or drawable resource id and whether it is the picked one.
 */
public class ColorItem {
    private final int color;
    private final boolean checked;

    public ColorItem(int color, boolean checked) {
        this.color = color;
        this.checked = checked;
    }

    public int getColor() {
        return color;
    }

    public boolean isChecked() {
        return checked;
    }
}
