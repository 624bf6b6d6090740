package app.queue;

/**
 * Adds no members; it only joins IndexedQueue and b9.c_2 into one type.
 */
public interface IndexedPipe<T> extends IndexedQueue<T>, b9.c_2 {
}
