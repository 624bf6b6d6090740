package app.queue;

public interface StreamSource<T> {
    /**
     * Returns a type from package org.reactivestreams, not io.reactivex like the other sources.
     */
    org.reactivestreams.Publisher<T> source();
}
