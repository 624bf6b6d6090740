/*
 * Supplies a SingleSource, which yields exactly one value or an error.
 */
package app.queue;

import io.reactivex.SingleSource;

public interface CursorSource<T> {
    SingleSource<T> source();
}
