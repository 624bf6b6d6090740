package cn.vellavex.online.http.retrofit.observer;

import a9.f_2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import b9.c_2;

import w8.i0_2;

/**
 * All observer callbacks are empty, so subclasses override only what they need. Lifecycle queries
 * are answered from owner.
 */
public abstract class OnlineObserver<T> implements i0_2<T>, LifecycleOwner {
  public static final String ROOT_TAG = "RootObserver";

  public LifecycleOwner owner;

  public OnlineObserver(LifecycleOwner owner) {
    this.owner = owner;
  }

  public OnlineObserver() {
  }

  @Override
  public void onSubscribe(@f_2 c_2 d) {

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
    // owner stays null after the no-argument constructor, so this call then throws
    // NullPointerException.
    return owner.getLifecycle();
  }

}
