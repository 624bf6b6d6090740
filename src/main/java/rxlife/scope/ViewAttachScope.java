/*
 * attach records the disposable, requires a non-null view attached to a window, and registers this
 * object as the view's listener. A window detach then disposes it and removes the listener.
 */
package rxlife.scope;

import android.view.View;

import io.reactivex.disposables.Disposable;

/**
 * Scope that disposes the attached {@link Disposable} once its {@link View} is detached from the window.
 */
public final class ViewAttachScope implements Scope, View.OnAttachStateChangeListener {

    public final View view;
    public Disposable disposable;

    public ViewAttachScope(View view) {
        this.view = view;
    }

    public static ViewAttachScope create(View view) {
        return new ViewAttachScope(view);
    }

    @Override
    public void attach(Disposable disposable) {
        // The disposable is stored before the checks, so it is kept even when attach throws.
        this.disposable = disposable;
        if (view == null) {
            throw new NullPointerException("view is null");
        }
        boolean isAttached = view.isAttachedToWindow() || view.getWindowToken() != null;
        if (!isAttached) {
            throw new ViewNotAttachedException("View is not attached!");
        }
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void detach() {
        if (view == null) return;
        // Removes the listener without disposing, so a later window detach no longer cancels the
        // subscription.
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        disposable.dispose();
        v.removeOnAttachStateChangeListener(this);
    }
}
