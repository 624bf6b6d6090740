package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable 
{

	private static final long serialVersionUID = 2746389416410565408L;

	public DisposableArray(int length) {
		super(length);
	}

	/**
	 * Returns the previous Disposable without disposing it. If the slot already holds DISPOSED, d
	 * is disposed and null is returned. The loop retries whenever another thread changed the slot
	 * first.
	 */
	public Disposable replace(int index,Disposable d){
		while (true) {
			Disposable o = get(index);
			if (o == DisposableHelper.DISPOSED) {
				d.dispose();
				return null;
			}
			if (compareAndSet(index, o, d)) {
				return o;
			}
		}
	}
	
	/**
	 * Atomically replaces the Disposable in the given array index, unless already
	 * disposed, and then disposes the old Disposable.
	 * @param index the target index
	 * @param d the new Disposable
	 * @return true if successful, false if the array has been disposed
	 */
	public boolean replaceAndDispose(int index,Disposable d){
		while (true) {
			Disposable o = get(index);
			if (o == DisposableHelper.DISPOSED) {
				d.dispose();
				return false;
			}
			if (compareAndSet(index, o, d)) {
				if (o != null) {
					o.dispose();
				}
				return true;
			}
		}
	}
	
	
	@Override
	public void dispose() {
		// Slot 0 alone serves as the disposed flag. getAndSet lets each old entry be disposed only
		// once even when two threads dispose together.
		if (get(0) != DisposableHelper.DISPOSED) {
			int len = length();
			for (int i = 0; i < len; i++) {
				Disposable o = get(i);
				if (o != DisposableHelper.DISPOSED) {
					o = getAndSet(i, DisposableHelper.DISPOSED);
					if (o != DisposableHelper.DISPOSED && o != null) {
						o.dispose();
					}
				}
			}
		}
	}

	@Override
	public boolean isDisposed() {
		return get(0) == DisposableHelper.DISPOSED;
	}

}
