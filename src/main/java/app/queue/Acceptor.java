/*
 * Joins a Flowable subscriber with a predicate deciding whether a value is accepted.
 */
package app.queue;

import io.reactivex.FlowableSubscriber;

public interface Acceptor<T> extends FlowableSubscriber<T> {
    boolean accepts(T value);
}
