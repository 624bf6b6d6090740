/*
 * Keeps one shared WidgetConfig, created by the holder-class idiom when getInstance first runs.
 * Its list records each id once, in insertion order.
 */
package cn.vellavex.util;

import java.util.ArrayList;
import java.util.List;

/*
Singleton holding a list of unique ids
 */
public class WidgetConfig {
    public final List<String> items = new ArrayList<String>();
    public static final String MARKER = "s";

    public static class InstanceHolder {
        public static final WidgetConfig INSTANCE = new WidgetConfig();
    }

    public static WidgetConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The duplicate check scans the whole list on every call; a null id is accepted and stored
     * once.
     */
    public void addUnique(String id) {
        if (!items.contains(id)) {
            items.add(id);
        }
    }

    /*
    Currently allows every id
     */
    public boolean isAllowed(String id) {
        // The list is not consulted here.
        return true;
    }
}
