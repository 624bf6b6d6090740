/*
 * RxJava observer base whose callbacks do nothing by default, so subclasses override only what
 * they need; it also serves as a LifecycleOwner by delegating to a wrapped owner.
 */
package cn.vellavex.online.http.retrofit.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class OnlineObserver<T> implements Observer<T>, LifecycleOwner {
  public static final String ROOT_TAG = "RootObserver";

  public LifecycleOwner owner;

  public OnlineObserver(LifecycleOwner owner) {
    this.owner = owner;
  }

  public OnlineObserver() {
  }

  @Override
  public void onSubscribe(@NonNull Disposable d) {

  }

  @Override
  public void onNext(@NonNull T t) {

  }

  @Override
  public void onError(@NonNull Throwable e) {
    StringBuilder builder = new StringBuilder();
    builder.append("onError: ").append(e.getMessage());
  }

  @Override
  public void onComplete() {

  }

  @NonNull
  @Override
  public Lifecycle getLifecycle() {
    // Delegates to owner, so owner must be set first, through the one-argument constructor or the
    // public field.
    return owner.getLifecycle();
  }

}
