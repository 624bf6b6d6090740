package rxlife.scope;

import io.reactivex.Observer;

/**
 * Stand-in for RxLife's scope-bound Observer (RxLife is not served); see ScopeBoundObserver.
 */
public final class AutoDisposeObserver<T> extends ScopeBoundObserver<T> {

    public AutoDisposeObserver(Observer<? super T> downstream, Scope scope) {
        super(scope, downstream, null, null, null);
    }
}
