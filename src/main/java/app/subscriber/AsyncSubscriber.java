/*
 * Base for Flowable subscribers that keep the upstream Subscription in a plain field and, unless
 * onStart is overridden, request an unbounded amount as soon as subscribed.
 */
package app.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

public abstract class AsyncSubscriber<T> implements FlowableSubscriber<T> {
    public Subscription s;

    @Override
    public final void onSubscribe(Subscription s) {
        // A second subscription is cancelled by EndConsumerHelper.validate and onStart is not run
        // again.
        if (EndConsumerHelper.validate(this.s, s, getClass())) {
            this.s = s;

            onStart();
        }
    }


    public void onStart() {
        request(Long.MAX_VALUE);
    }

    public final void request(long n) {
        // A request made before onSubscribe finds no subscription and is dropped, not saved.
        Subscription s = this.s;
        if (s != null) {
            s.request(n);
        }
    }

    public final void cancel() {
        Subscription s = this.s;
        this.s = SubscriptionHelper.CANCELLED;
        s.cancel();
    }
}
