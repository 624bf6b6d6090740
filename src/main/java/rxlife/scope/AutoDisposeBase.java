/*
 * Base for Rx wrappers that hold a Scope and a flag for their subclasses. subscribeWith subscribes
 * the given observer through subscribeObserver and hands it back for chaining.
 */
package rxlife.scope;

import io.reactivex.disposables.Disposable;

public abstract class AutoDisposeBase<E> {

    public Scope scope;
    /**
     * 是否延迟到主线程执行
     */
    public boolean deferred;

    public AutoDisposeBase(Scope scope, boolean deferred) {
        this.scope = scope;
        this.deferred = deferred;
    }

    public <O extends E> O subscribeWith(O observer) {
        subscribeObserver(observer);
        return observer;
    }

    public abstract Disposable createDisposable();

    public abstract void subscribeObserver(E upStreamObserver);

}
