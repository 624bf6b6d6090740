/*
 * Builds converters that bind Rx streams of every type to a Scope: a view's window attachment, a
 * lifecycle owner up to a chosen event (ON_DESTROY by default), or any given Scope. The
 * createConverter family returns AutoDisposeConverter objects whose apply methods wrap the
 * upstream in the matching AutoDispose wrapper, passing on the scope and a boolean flag; the
 * Flag-named methods pass true and the others pass false. The deprecated Legacy family instead
 * returns transformers or operators that lift a ScopeConverter onto the upstream, and its Main
 * variants insert the main-thread scheduler first.
 */
package rxlife.scope;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.LifecycleScope;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import app.scheduler.AndroidSchedulers;
import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;

public final class RxLifecycle {


    /**
     * Factory methods for binding using a view's attach/detach state. View must be attached or an exception
     * will be thrown
     */
    public static <T> AutoDisposeConverter<T> forView(View view) {
        // ViewAttachScope.create only stores the view, and the attachment check runs later in
        // ViewAttachScope.attach. Building this converter therefore never throws for a detached
        // view.
        return createConverter(ViewAttachScope.create(view), false);
    }

    /**
     * Factory methods for binding using an owning Android Lifecycle component.
     * The returned AutoDisposeConverter will use the ON_DESTROY lifecycle event as the terminal undock
     * event
     */
    public static <T> AutoDisposeConverter<T> forOwner(LifecycleOwner owner) {
        return forOwnerEventFlag(owner, Lifecycle.Event.ON_DESTROY, false);
    }

    /**
     * Like forOwner, but the scope ends at untilEvent; the flag is off.
     */
    public static <T> AutoDisposeConverter<T> forOwnerEvent(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return forOwnerEventFlag(owner, untilEvent, false);
    }

    /**
     * Create {@link AutoDisposeConverter} using any {@link Scope}.
     */
    public static <T> AutoDisposeConverter<T> forScope(Scope scope) {
        return createConverter(scope, false);
    }

    /**
     * The flag is handed to every wrapper; {@link AutoDisposeSingle} uses it to observe on the main thread.
     */
    public static <T> AutoDisposeConverter<T> createConverter(final Scope scope, final boolean flag) {
        // The converter captures one Scope object and hands it to every wrapper its apply methods
        // create, so all streams converted through it share that scope. ParallelFlowable is
        // handled here, but the legacy transformers have no counterpart for it.
        return new AutoDisposeConverter<T>() {


            @Override
            public AutoDisposeCompletable apply(final Completable upstream) {
                return new AutoDisposeCompletable(upstream, scope, flag);
            }

            @Override
            public AutoDisposeFlowable<T> apply(final Flowable<T> upstream) {
                return new AutoDisposeFlowable<>(upstream, scope, flag);
            }

            @Override
            public AutoDisposeObservable<T> apply(final Observable<T> upstream) {
                return new AutoDisposeObservable<>(upstream, scope, flag);
            }

            @Override
            public AutoDisposeMaybe<T> apply(final Maybe<T> upstream) {
                return new AutoDisposeMaybe<>(upstream, scope, flag);
            }

            @Override
            public AutoDisposeSingle<T> apply(final Single<T> upstream) {
                return new AutoDisposeSingle<>(upstream, scope, flag);
            }

            @Override
            public AutoDisposeParallel<T> apply(final ParallelFlowable<T> upstream) {
                return new AutoDisposeParallel<>(upstream, scope, flag);
            }

        };
    }


    /**
     * Flag-on counterpart of forView.
     */
    public static <T> AutoDisposeConverter<T> forViewFlag(View view) {
        return createConverter(ViewAttachScope.create(view), true);
    }


    /**
     * Flag-on counterpart of forOwner, ending at ON_DESTROY.
     */
    public static <T> AutoDisposeConverter<T> forOwnerFlag(LifecycleOwner owner) {
        return forOwnerEventFlag(owner, Lifecycle.Event.ON_DESTROY, true);
    }

    public static <T> AutoDisposeConverter<T> forOwnerEventFlagged(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return forOwnerEventFlag(owner, untilEvent, true);
    }

    /**
     * All owner-based factories end here. The scope comes from LifecycleScope.b with the owner and
     * the event, and it is built once per call.
     */
    public static <T> AutoDisposeConverter<T> forOwnerEventFlag(LifecycleOwner owner, Lifecycle.Event untilEvent, boolean flag) {
        Scope scope = LifecycleScope.b(owner, untilEvent);
        return createConverter(scope, flag);
    }

    /**
     * Flag-on counterpart of forScope.
     */
    public static <T> AutoDisposeConverter<T> forScopeFlag(Scope scope) {
        return createConverter(scope, true);
    }

    /**
     * Binds using an owning Android Lifecycle component.
     * The returned converter will use the ON_DESTROY lifecycle event as the terminal undock
     * event
     * 避免使用该方法
     */
    @Deprecated
    public static <T> ScopeConverters<T> forOwnerLegacy(LifecycleOwner owner) {
        return forOwnerEventLegacy(owner, Lifecycle.Event.ON_DESTROY);
    }

    @Deprecated
    public static <T> ScopeConverters<T> forOwnerEventLegacy(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        // Unlike createConverter, each apply call builds a new ScopeConverter with a new scope
        // through forOwnerEventSubscribeLegacy. Streams converted by one returned object therefore
        // do not share a scope.
        return new ScopeConverters<T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> upstream) {
                // onTerminateDetach comes before the lift, so the scope-bound observer sits
                // downstream of it.
                return upstream.onTerminateDetach().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public CompletableSource apply(final Completable upstream) {
                // Each of the other stream types gets its own one-letter library step in the same
                // position, before the lift.
                return upstream.r0().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public SingleSource<T> apply(final Single<T> upstream) {
                return upstream.M0().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public Publisher<T> apply(final Flowable<T> upstream) {
                // Flowable results are returned as a Publisher, the type that FlowableTransformer
                // expects.
                return upstream.F4().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public MaybeSource<T> apply(final Maybe<T> upstream) {
                return upstream.Y0().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }


        };
    }

    /**
     * Binds using an owning Android Lifecycle component on the main thread.
     * The returned converter will use the ON_DESTROY lifecycle event as the
     * terminal undock event
     * 避免使用该方法
     */
    @Deprecated
    public static <T> ScopeConverters<T> forOwnerMainLegacy(LifecycleOwner owner) {
        return forOwnerEventMainLegacy(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 避免使用该方法
     */
    @Deprecated
    public static <T> ScopeConverters<T> forOwnerEventMainLegacy(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        // Same shape as forOwnerEventLegacy, with a main-thread scheduling step added first for
        // each stream type.
        return new ScopeConverters<T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> upstream) {
                // observeOn comes before the lift, so the scope-bound observer receives events on
                // the main thread.
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .onTerminateDetach().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public CompletableSource apply(final Completable upstream) {
                // Completable, Single, Flowable and Maybe pass the main-thread scheduler to n0,
                // H0, l4 and P0 respectively. These come ahead of the same steps the non-main
                // variants use.
                return upstream.n0(AndroidSchedulers.mainThread()).r0()
                        .lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public SingleSource<T> apply(final Single<T> upstream) {
                return upstream.H0(AndroidSchedulers.mainThread())
                        .M0().lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public Publisher<T> apply(final Flowable<T> upstream) {
                return upstream
                        .l4(AndroidSchedulers.mainThread()).F4()
                        .lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }

            @Override
            public MaybeSource<T> apply(final Maybe<T> upstream) {
                return upstream.P0(AndroidSchedulers.mainThread()).Y0()
                        .lift(forOwnerEventSubscribeLegacy(owner, untilEvent));
            }


        };
    }

    /**
     * Operator that binds subscribers to an owning Android Lifecycle component
     * until the ON_DESTROY lifecycle event.
     */
    @Deprecated
    public static <T> ScopeConverter<T> forOwnerSubscribeLegacy(LifecycleOwner owner) {
        return forOwnerEventSubscribeLegacy(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * 避免使用该方法
     */
    @Deprecated
    public static <T> ScopeConverter<T> forOwnerEventSubscribeLegacy(LifecycleOwner owner, Lifecycle.Event
            untilEvent) {
        // Each call builds a new scope from LifecycleScope.b. The resulting operator can be passed
        // to lift on any of the five stream types.
        return new ScopeConverter<>(LifecycleScope.b(owner, untilEvent));
    }

}
