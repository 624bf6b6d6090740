package app.queue;

import w8.g0_2;

public interface IteratorSource<T> {
    /**
     * The only member: returns a g0_2 typed by the same T.
     */
    g0_2<T> source();
}
