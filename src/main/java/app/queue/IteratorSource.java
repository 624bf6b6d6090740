/*
 * Supplies an ObservableSource that can emit any number of T values.
 */
package app.queue;

import io.reactivex.ObservableSource;

public interface IteratorSource<T> {
    ObservableSource<T> source();
}
