package app.queue;

/**
 * Adds no members; it only joins IndexedQueue and io.reactivex.disposables.Disposable into one type.
 */
public interface IndexedPipe<T> extends IndexedQueue<T>, io.reactivex.disposables.Disposable {
}
