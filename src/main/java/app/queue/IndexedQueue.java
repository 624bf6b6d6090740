/*
 * Extends BaseQueue with mode constants zero to four and an index lookup by mode.
 */
package app.queue;

public interface IndexedQueue<T> extends BaseQueue<T> {
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_BOTH = 3;
    int MODE_EXTRA = 4;

    int index(int mode);
}
