package disposables;

import b9.Disposable;
import e9.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscriptionDisposable extends AtomicReference<Subscription>  implements Disposable 
{

	private static final long serialVersionUID = 5718521705281392066L;

	public SubscriptionDisposable(Subscription s) {
		super(s);
	}

	@Override
	public void dispose() {
		if (get() != null) {
			Subscription s = getAndSet(null);
			if (s != null) {
				try {
					s.cancel();
				} catch (Exception e) {
					c9.ErrorReporter.throwIfFatal(e);
					l9.ErrorLogger.onError(e);
				}
			}
		}
	}

	@Override
	public boolean isDisposed() {
		return get() == null;
	}

}
