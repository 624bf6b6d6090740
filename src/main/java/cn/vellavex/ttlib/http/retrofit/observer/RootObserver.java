/*
 * The constructor only forwards the lifecycle owner; subclasses implement OnlineObserver's
 * callbacks and inherit all its behaviour.
 */
package cn.vellavex.ttlib.http.retrofit.observer;

import androidx.lifecycle.LifecycleOwner;

import cn.vellavex.online.http.retrofit.observer.OnlineObserver;

/**
 * OnlineObserver under the name (its ROOT_TAG) that the ad and policy requests use.
 */
public abstract class RootObserver<T> extends OnlineObserver<T> {
    public RootObserver(LifecycleOwner owner) {
        super(owner);
    }
}
