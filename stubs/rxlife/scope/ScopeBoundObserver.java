package rxlife.scope;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Stand-in for the RxLife library's scope-bound observers (RxLife is not served); the common body
 * of AutoDisposeObserver, AutoDisposeSingleObserver, AutoDisposeMaybeObserver and
 * AutoDisposeCompletableObserver, each of which sets one of the four downstreams. Once subscribed
 * it hands itself to the scope, which disposes it when the scope ends; a scope that refuses it
 * (ViewNotAttachedException) ends the stream with that error. A terminal signal leaves the scope.
 */
public class ScopeBoundObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, SingleObserver<T>, MaybeObserver<T>, CompletableObserver, Disposable {
    public final Scope scope;
    public final Observer<? super T> observer;
    public final SingleObserver<? super T> single;
    public final MaybeObserver<? super T> maybe;
    public final CompletableObserver completable;

    ScopeBoundObserver(Scope scope, Observer<? super T> observer, SingleObserver<? super T> single,
                       MaybeObserver<? super T> maybe, CompletableObserver completable) {
        this.scope = scope;
        this.observer = observer;
        this.single = single;
        this.maybe = maybe;
        this.completable = completable;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (!DisposableHelper.setOnce(this, d)) {
            return;
        }
        if (observer != null) observer.onSubscribe(this);
        if (single != null) single.onSubscribe(this);
        if (maybe != null) maybe.onSubscribe(this);
        if (completable != null) completable.onSubscribe(this);
        try {
            scope.attach(this);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            errorDownstream(e);
        }
    }

    @Override
    public final void onNext(T t) {
        if (!isDisposed()) {
            observer.onNext(t);
        }
    }

    @Override
    public final void onSuccess(T t) {
        if (leave()) {
            if (single != null) single.onSuccess(t);
            else maybe.onSuccess(t);
        }
    }

    @Override
    public final void onComplete() {
        if (leave()) {
            if (observer != null) observer.onComplete();
            else if (maybe != null) maybe.onComplete();
            else completable.onComplete();
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (leave()) {
            errorDownstream(e);
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    private void errorDownstream(Throwable e) {
        if (observer != null) observer.onError(e);
        if (single != null) single.onError(e);
        if (maybe != null) maybe.onError(e);
        if (completable != null) completable.onError(e);
    }

    /**
     * Marks the stream ended and leaves the scope; false when it had already ended or was disposed.
     */
    final boolean leave() {
        if (isDisposed()) {
            return false;
        }
        lazySet(DisposableHelper.DISPOSED);
        scope.detach();
        return true;
    }

    @Override
    public void dispose() {
        if (DisposableHelper.dispose(this)) {
            scope.detach();
        }
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
