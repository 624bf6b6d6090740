/*
 * Supplies a Maybe of T, emitting zero or one value.
 */
package app.queue;

import io.reactivex.Maybe;

public interface SetSupplier<T> {
    Maybe<T> set();
}
