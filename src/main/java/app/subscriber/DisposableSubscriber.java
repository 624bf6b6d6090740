/*
 * Base Flowable subscriber that is also a Disposable: disposing cancels the upstream kept in an
 * AtomicReference, and isDisposed checks for the CANCELLED marker.
 */
package app.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T>
        implements FlowableSubscriber<T>, Disposable {

    /** The active subscription. */
    public final AtomicReference<Subscription> s = new AtomicReference<Subscription>();

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores the subscription only if the reference is still empty; a second one is
        // cancelled and onStart does not run again.
        if (EndConsumerHelper.setOnce(this.s, s, getClass())) {

            onStart();
        }
    }


    public void onStart() {
        s.get().request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        s.get().request(n);
    }


    public final void cancel() {
        dispose();
    }


    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(s);
    }


    @Override
    public final boolean isDisposed() {
        // SubscriptionHelper.cancel swaps in the CANCELLED marker that this comparison detects;
        // before any subscription the reference is null, so this returns false.
        return s.get() == SubscriptionHelper.CANCELLED;
    }
}
