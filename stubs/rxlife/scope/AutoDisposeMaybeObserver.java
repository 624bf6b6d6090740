package rxlife.scope;

import io.reactivex.MaybeObserver;

/**
 * Stand-in for RxLife's scope-bound MaybeObserver (RxLife is not served); see ScopeBoundObserver.
 */
public final class AutoDisposeMaybeObserver<T> extends ScopeBoundObserver<T> {

    public AutoDisposeMaybeObserver(MaybeObserver<? super T> downstream, Scope scope) {
        super(scope, null, null, downstream, null);
    }
}
