package app.queue;

import w8.s_2;

public interface SetSupplier<T> {
    /**
     * The only member: returns an s_2 typed by the same T.
     */
    s_2<T> set();
}
