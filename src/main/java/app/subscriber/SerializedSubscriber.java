/*
 * Wraps a downstream Subscriber so that onNext, onError and onComplete reach it one at a time even
 * when upstream calls them from several threads. The thread that finds emitting false takes
 * ownership and delivers directly; a signal arriving meanwhile is queued, and the owner replays
 * the queue in drainQueue before giving ownership up. It also serves as the downstream's
 * Subscription, passing request and cancel straight to upstream.
 */
package app.subscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {
    public final Subscriber<? super T> downstream;
    public final boolean delayError;

    /**
     * Capacity of each linked array node in the signal queue.
     */
    public static final int BUFFER_SIZE = 4;

    public Subscription upstream;

    /**
     * emitting and queue are only touched under synchronized(this); done is volatile so the early
     * checks can run without the lock.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList<Object> queue;

    public volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> actual) {
        this(actual, false);
    }

    public SerializedSubscriber(Subscriber<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null item breaks the protocol, so upstream is cancelled and the error goes through
        // onError, which serializes it like any other signal.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Checked again under the lock because another thread may have terminated since the
            // unlocked check.
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so slow downstream code does not block other threads, which
        // only queue their signals meanwhile.
        downstream.onNext(t);

        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // An error after termination cannot go downstream, so it goes to the global RxJava
            // error handler.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            }
            else {
                reportError = false;
                // Another thread is emitting, so the error is queued for it to deliver: with
                // delayError after the buffered items, otherwise at the front so it comes ahead of
                // them. done is set now so later signals are ignored.
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }

                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                // While another thread is emitting, the completion is queued for that thread's
                // drain to deliver.
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(BUFFER_SIZE);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        // downstream received this object as its Subscription, so its requests and cancellation
        // pass straight to upstream.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }


    // Replays queued signals until the queue is empty or a terminal signal was delivered
    public void drainQueue() {
        AppendOnlyLinkedArrayList<Object> q;
        for (;;) {
            synchronized (this) {
                // Takes the whole queue under the lock and replays it outside; signals arriving
                // meanwhile go to a fresh queue picked up on the next pass, and only an empty
                // queue releases emitting.
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // accept returns true once a terminal signal is delivered; emitting then stays true so
            // nothing else reaches downstream.
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
