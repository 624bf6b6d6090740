package rxlife.scope;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Stand-in for RxLife's scope-bound Subscriber (RxLife is not served): the Flowable counterpart of
 * ScopeBoundObserver. The scope disposes it by cancelling the upstream subscription.
 */
public final class AutoDisposeSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable {
    public final Subscriber<? super T> downstream;
    public final Scope scope;

    public AutoDisposeSubscriber(Subscriber<? super T> downstream, Scope scope) {
        this.downstream = downstream;
        this.scope = scope;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (!SubscriptionHelper.setOnce(this, s)) {
            return;
        }
        downstream.onSubscribe(this);
        try {
            scope.attach(this);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            downstream.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (!isDisposed()) {
            downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (leave()) {
            downstream.onError(e);
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (leave()) {
            downstream.onComplete();
        }
    }

    final boolean leave() {
        if (isDisposed()) {
            return false;
        }
        lazySet(SubscriptionHelper.CANCELLED);
        scope.detach();
        return true;
    }

    @Override
    public void request(long n) {
        get().request(n);
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        if (SubscriptionHelper.cancel(this)) {
            scope.detach();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }
}
