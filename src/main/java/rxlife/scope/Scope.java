package rxlife.scope;

import io.reactivex.disposables.Disposable;

/**
 * Lifecycle context that a subscription's {@link Disposable} is bound to.
 */
public interface Scope {
    /**
     * Receives the subscription's Disposable. detach lets the scope stop tracking it.
     */
    void attach(Disposable disposable);

    void detach();
}
