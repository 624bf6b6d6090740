package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableSlot extends AtomicReference<Disposable> implements Disposable 
{

	private static final long serialVersionUID = -754898800686245608L;

	public DisposableSlot() {
		super();
	}
	
	/**
	 * lazySet is an ordered write, cheaper than a volatile set. Other threads are sure to see d
	 * only after a later synchronizing action, such as publishing this object through a volatile
	 * field.
	 */
	public DisposableSlot(Disposable d) {
		lazySet(d);
	}
	
	/**
	 * Sets the Disposable in this holder to 'next' via {@link DisposableHelper#replace}.
	 * @param next the new Disposable
	 * @return the result of the helper call
	 */
	public boolean replace(Disposable next){
		return DisposableHelper.replace(this, next);
	}

	/**
	 * Sets the Disposable in this holder to 'next' via {@link DisposableHelper#set}.
	 * @param next the new Disposable
	 * @return the result of the helper call
	 */
	public boolean update(Disposable next){
		return DisposableHelper.set(this, next);
	}
	

	@Override
	public void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public boolean isDisposed() {
		return DisposableHelper.isDisposed(get());
	}

}
