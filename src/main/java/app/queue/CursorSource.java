package app.queue;

import w8.q0_2;

public interface CursorSource<T> {
    /**
     * The only member: returns a q0_2 typed by the same T.
     */
    q0_2<T> source();
}
