package disposables;

import io.reactivex.annotations.Experimental;
import io.reactivex.disposables.Disposable;

/**
 *  Callback that receives a {@link Disposable}.
 */
@Experimental
public interface SubscriptionListener {

    /**
     * @param subscription  the subscription instance
     */
    void onSubscribe(Disposable subscription);

}
