/*
 * Wraps a Single so that each subscription is bound to a Scope. Every subscribe entry point builds
 * an observer and routes it through subscribeObserver, which applies the RxJavaPlugins subscribe
 * hook and then calls subscribeActual. subscribeActual wraps the observer in an
 * AutoDisposeSingleObserver tied to the scope and subscribes it upstream. When deferred is set, it
 * first passes the main-thread scheduler to H0.
 */
package rxlife.scope;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import app.scheduler.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.BiConsumerSingleObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

public class AutoDisposeSingle<T> extends AutoDisposeBase<SingleObserver<? super T>> {

    public Single<T> source;

    public AutoDisposeSingle(Single<T> source, Scope scope, boolean deferred) {
        super(scope, deferred);
        this.source = source;
    }

    @Override
    public final Disposable createDisposable() {
        // Passes Functions.h() as the success callback and Functions.f as the error callback.
        return subscribeCallbacks(Functions.h(), Functions.f);
    }

    /**
     * {@link Single#subscribe(BiConsumer)} for auto undock
     */
    public final Disposable subscribeBiConsumer(BiConsumer<? super T, ? super Throwable> onCallback) {
        ObjectHelper.requireNonNull(onCallback, "onCallback is null");

        // The observer is returned, so the caller can dispose the subscription directly.
        BiConsumerSingleObserver<T> observer = new BiConsumerSingleObserver<>(onCallback);
        subscribeObserver(observer);
        return observer;
    }

    /**
     * {@link Single#subscribe(Consumer)} for auto undock
     */
    public final Disposable subscribeSuccess(Consumer<? super T> onSuccess) {
        return subscribeCallbacks(onSuccess, Functions.f);
    }

    /**
     * {@link Single#subscribe(Consumer, Consumer)} for auto undock
     */
    public final Disposable subscribeCallbacks(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");

        ConsumerSingleObserver<T> observer = new ConsumerSingleObserver<>(onSuccess, onError);
        subscribeObserver(observer);
        return observer;
    }

    @Override
    public final void subscribeObserver(SingleObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");

        // The hook may replace the observer, so the null check below must run on the hook's result
        // rather than on the argument.
        observer = RxJavaPlugins.onSubscribe(source, observer);

        ObjectHelper.requireNonNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null SingleObserver. Please check the handler provided to RxJavaPlugins.setOnSingleSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");

        try {
            subscribeActual(observer);
        } catch (NullPointerException e) { // NOPMD
            throw e;
        } catch (Throwable th) {
            Exceptions.b(th);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(th);
            throw npe;
        }
    }

    public final void subscribeActual(SingleObserver<? super T> observer) {
        Single<T> upstream = source;
        if (deferred) {
            upstream = upstream.H0(AndroidSchedulers.mainThread());
        }
        AutoDisposeSingleObserver<T> disposableObserver = new AutoDisposeSingleObserver<>(observer, scope);
        // The scope-bound wrapper, not the caller's observer, is what subscribes upstream, so
        // every event passes through it.
        upstream.M0().a(disposableObserver);
    }
}
