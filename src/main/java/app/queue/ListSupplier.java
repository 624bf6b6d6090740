package app.queue;

public interface ListSupplier<T> {
    /**
     * The only member: returns a w8.l_2 typed by the same T.
     */
    w8.l_2<T> list();
}
