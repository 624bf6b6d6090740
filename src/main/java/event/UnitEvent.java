/*
 * An immutable pair of a unit's index within its category and its name, set once when the grid
 * posts it.
 */
package event;

/**
 * A unit picked on the unit grid: its position in the category and its key. Posted on the tag
 * "UnitEvent".
 */
public class UnitEvent {
    private final int index;
    private final String name;

    public UnitEvent(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
