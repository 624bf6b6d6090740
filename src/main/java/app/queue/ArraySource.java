/*
 * Supplies a MaybeSource, which yields at most one value of T.
 */
package app.queue;

import io.reactivex.MaybeSource;

public interface ArraySource<T> {
    MaybeSource<T> source();
}
