/*
 * Flowable subscriber that also owns extra Disposable resources, disposed together with the
 * upstream cancellation. Demand requested before the subscription arrives is summed in requested
 * and forwarded when onSubscribe runs, so early request calls are not lost.
 */
package app.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.disposables.ListCompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.functions.ObjectHelper;

import org.reactivestreams.Subscription;

public abstract class ResourceDisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    public final AtomicReference<Subscription> s = new AtomicReference<Subscription>();

    /**
     * Resources added through add() are disposed when this subscriber is disposed.
     */
    public final ListCompositeDisposable resources = new ListCompositeDisposable();

    /**
     * Demand requested while s is still null; reset to zero once forwarded.
     */
    public final AtomicLong requested = new AtomicLong();


    public final void add(Disposable resource) {
        ObjectHelper.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(this.s, s, getClass())) {
            // Forward any amount requested before the subscription arrived
            long r = requested.getAndSet(0L);
            // Example: request(5) before subscription leaves requested at 5, so s.request(5) is
            // made here, then onStart adds the default unbounded request.
            if (r != 0L) {
                s.request(r);
            }

            onStart();
        }
    }


    public void onStart() {
        request(Long.MAX_VALUE);
    }


    public final void request(long n) {
        // deferredRequest passes n straight to the subscription when one is set, otherwise adds it
        // to requested for onSubscribe to forward.
        SubscriptionHelper.deferredRequest(s, requested, n);
    }


    @Override
    public final void dispose() {
        // cancel returns true only for the call that switched s to CANCELLED, so resources are
        // disposed once however often dispose is called.
        if (SubscriptionHelper.cancel(s)) {
            resources.dispose();
        }
    }


    @Override
    public final boolean isDisposed() {
        return s.get() == SubscriptionHelper.CANCELLED;
    }
}
