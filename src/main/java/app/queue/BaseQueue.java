/*
 * Declares queue operations: offer, a nullable poll that may throw, clear, an emptiness check and
 * an element equality test.
 */
package app.queue;

public interface BaseQueue<T> {
    boolean offer(@io.reactivex.annotations.NonNull T t);
    @io.reactivex.annotations.Nullable
    T poll() throws Exception;
    void clear();
    boolean isEmpty();
    boolean isEqual(@io.reactivex.annotations.NonNull T t1, @io.reactivex.annotations.NonNull T t2);
}
