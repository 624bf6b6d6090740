package app.queue;

public interface ListSupplier<T> {
    /**
     * The only member: returns an io.reactivex.Flowable typed by the same T.
     */
    io.reactivex.Flowable<T> list();
}
