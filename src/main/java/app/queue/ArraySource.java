package app.queue;

import w8.y_2;

public interface ArraySource<T> {
    /**
     * The only member: returns a y_2 typed by the same T.
     */
    y_2<T> source();
}
