package rxlife.scope;

import io.reactivex.SingleObserver;

/**
 * Stand-in for RxLife's scope-bound SingleObserver (RxLife is not served); see ScopeBoundObserver.
 */
public final class AutoDisposeSingleObserver<T> extends ScopeBoundObserver<T> {

    public AutoDisposeSingleObserver(SingleObserver<? super T> downstream, Scope scope) {
        super(scope, null, downstream, null, null);
    }
}
