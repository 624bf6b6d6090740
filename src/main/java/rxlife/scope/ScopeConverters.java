/*
 * Combines the five transformer interfaces, so one object can be handed to compose on any of
 * Observable, Flowable, Single, Maybe or Completable.
 */
package rxlife.scope;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.MaybeTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

public interface ScopeConverters<T> extends ObservableTransformer<T, T>, FlowableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, CompletableTransformer {
}
