package app.queue;

import w8.b0_2;

public interface CollectionSupplier<T> {
    /**
     * The only member: returns a b0_2 typed by the same T.
     */
    b0_2<T> collection();
}
