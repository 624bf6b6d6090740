package app.queue;

import xc.q;

/**
 * Adds no members; it only joins IndexedQueue and xc.q into one type.
 */
public interface ChannelQueue<T> extends IndexedQueue<T>, q {
}
