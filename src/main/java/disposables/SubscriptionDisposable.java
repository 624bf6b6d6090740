/*
 * Wraps a Reactive Streams Subscription as a Disposable. Disposing cancels it at most once, and a
 * null reference means disposed.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<Subscription>  implements Disposable 
{

	private static final long serialVersionUID = 5718521705281392066L;

	public SubscriptionDisposable(Subscription s) {
		super(s);
	}

	@Override
	public void dispose() {
		// getAndSet(null) lets only one caller obtain the subscription, so cancel runs once even
		// under races. Fatal errors rethrow; others go to RxJavaPlugins.onError.
		if (get() != null) {
			Subscription s = getAndSet(null);
			if (s != null) {
				try {
					s.cancel();
				} catch (Exception e) {
					io.reactivex.exceptions.Exceptions.throwIfFatal(e);
					io.reactivex.plugins.RxJavaPlugins.onError(e);
				}
			}
		}
	}

	@Override
	public boolean isDisposed() {
		return get() == null;
	}

}
