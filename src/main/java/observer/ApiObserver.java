/*
 * Gives subclasses a ready Observer that needs only onNext. Subscription and completion are
 * ignored, and errors only print their stack trace unless onError is overridden.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one geo server request; subclasses take the answer in onNext. Errors are printed.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
