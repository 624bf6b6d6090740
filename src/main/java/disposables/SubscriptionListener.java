package disposables;

import a9.Experimental;
import b9.Disposable;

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
