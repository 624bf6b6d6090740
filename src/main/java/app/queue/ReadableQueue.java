/*
 * Narrows BaseQueue's poll so it no longer declares a checked exception.
 */
package app.queue;

public interface ReadableQueue<T> extends BaseQueue<T> {
    @io.reactivex.annotations.Nullable
    @Override
    T poll();
}
