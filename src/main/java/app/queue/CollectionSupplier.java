/*
 * Supplies an Observable of T through its single collection method.
 */
package app.queue;

import io.reactivex.Observable;

public interface CollectionSupplier<T> {
    Observable<T> collection();
}
