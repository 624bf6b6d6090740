package rxlife.scope;

import io.reactivex.CompletableObserver;

/**
 * Stand-in for RxLife's scope-bound CompletableObserver (RxLife is not served); see ScopeBoundObserver.
 */
public final class AutoDisposeCompletableObserver extends ScopeBoundObserver<Object> {

    public AutoDisposeCompletableObserver(CompletableObserver downstream, Scope scope) {
        super(scope, null, null, null, downstream);
    }
}
