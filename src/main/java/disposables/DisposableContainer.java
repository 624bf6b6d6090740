package disposables;

import io.reactivex.disposables.Disposable;

/**
 * removeDisposable disposes what it takes out. deleteDisposable only detaches it, leaving disposal
 * to the caller.
 */
public interface DisposableContainer 
{

	/**
	 * Adds a Disposable to this container.
	 * @param d the Disposable to add
	 * @return true if the Disposable was added
	 */
	boolean addDisposable(Disposable d);
	
	/**
	 * Removes and disposes the Disposable.
	 * @param d the Disposable to remove and dispose
	 * @return true if the operation was successful
	 */
	boolean removeDisposable(Disposable d);
	
	/**
	 * Removes, but does not dispose the Disposable.
	 * @param d the Disposable to remove
	 * @return true if the operation was successful
	 */
	boolean deleteDisposable(Disposable d);
	
}
