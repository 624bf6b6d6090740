/*
 * Implements the operator interface of all five Rx stream types in one object, so it can be passed
 * to lift on any of them. At subscribe time, each apply receives the downstream observer and
 * returns a new AutoDispose observer of the matching kind, bound to the scope field. Every
 * subscription made through one instance therefore uses the same Scope.
 */
package rxlife.scope;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;
import io.reactivex.FlowableOperator;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeOperator;
import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;

import org.reactivestreams.Subscriber;

/**
 * Operator that wraps every downstream observer so it is bound to the given {@link Scope}.
 */
public final class ScopeConverter<T> implements FlowableOperator<T, T>, ObservableOperator<T, T>,
        SingleOperator<T, T>, MaybeOperator<T, T>, CompletableOperator {

    /**
     * Read on each apply call, so reassigning it affects only later subscriptions.
     */
    public Scope scope;

    public ScopeConverter(Scope scope) {
        this.scope = scope;
    }

    @Override
    public Observer<? super T> apply(Observer<? super T> observer) throws Exception {
        return new AutoDisposeObserver<>(observer, scope);
    }

    @Override
    public SingleObserver<? super T> apply(SingleObserver<? super T> observer) throws Exception {
        return new AutoDisposeSingleObserver<>(observer, scope);
    }

    @Override
    public Subscriber<? super T> apply(Subscriber<? super T> observer) throws Exception {
        return new AutoDisposeSubscriber<>(observer, scope);
    }

    @Override
    public MaybeObserver<? super T> apply(MaybeObserver<? super T> observer) throws Exception {
        return new AutoDisposeMaybeObserver<>(observer, scope);
    }

    @Override
    public CompletableObserver apply(CompletableObserver observer) throws Exception {
        return new AutoDisposeCompletableObserver(observer, scope);
    }

}
