package app.queue;

public interface BaseQueue<T> {
    boolean offer(@a9.f_2 T t);
    /**
     * poll declares Exception, so callers using this type must catch or rethrow it.
     */
    @a9.g_2
    T poll() throws Exception;
    void clear();
    boolean isEmpty();
    boolean isEqual(@a9.f_2 T t1, @a9.f_2 T t2);
}
