package app.queue;

import org.reactivestreams.Subscription;

/**
 * Adds no members; it only joins IndexedQueue and Subscription into one type.
 */
public interface ChannelQueue<T> extends IndexedQueue<T>, Subscription {
}
