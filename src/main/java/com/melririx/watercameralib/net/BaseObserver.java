/*
 * Base RxJava observer for network calls, in which subclasses supply onNext. The Context
 * constructor shows a cancelable loading dialog at once, and onError or onComplete dismisses it if
 * it is still showing. The no-arg constructor leaves the dialog null, so both end callbacks skip
 * it.
 */
package com.melririx.watercameralib.net;

import androidx.annotation.NonNull;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

import com.melririx.watercameralib.dialog.LoadNetDialog;

import io.reactivex.Observer;

/**
 * bean返回接口封装
 */

public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";
    private static final String HTTP_401 = "HTTP 401 Unauthorized";

    public ProgressDialog myProgressDialog;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this.myProgressDialog = new LoadNetDialog(context);
        // The back key can cancel the dialog, but a touch outside it cannot.
        this.myProgressDialog.setCancelable(true);
        this.myProgressDialog.setCanceledOnTouchOutside(false);
        this.myProgressDialog.show();
    }

    @Override
    public abstract void onNext(@NonNull T value);

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors are only printed here; an overriding subclass needs to call super to keep the
        // dialog dismissed.
        e.printStackTrace();
        if (this.myProgressDialog != null && this.myProgressDialog.isShowing()) {
            this.myProgressDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if (this.myProgressDialog != null && this.myProgressDialog.isShowing()) {
            this.myProgressDialog.dismiss();
        }
    }
}
