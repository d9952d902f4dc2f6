package com.lorvenor.chapifa.base;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request that reports to a BaseView. Every reply the server answers with a
 * business code reaches onSuccess (the views read code and msg themselves); a reply that tells the
 * user to log in again (code 401) goes to Relogin, a reply that cannot be read as the envelope to
 * showDataException, a failed connection to showNetworkException and anything else to
 * showUnknownException.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    /** The code with which the server rejects a missing or stale login token. */
    public static final int CODE_RELOGIN = 401;

    private final BaseView view;

    public ResponseObserver(BaseView view) {
        this.view = view;
    }

    public void onSuccess(T response) {
    }

    public void onDisposable(Disposable disposable) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
    }

    @Override
    public void onNext(T t) {
        BaseResponse<?> response = t instanceof BaseResponse ? (BaseResponse<?>) t : null;
        if (response == null) {
            if (view != null) view.showDataException(null);
        } else if (response.getCode() == CODE_RELOGIN) {
            if (view != null) view.Relogin(response.getMsg());
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view == null) return;
        if (e instanceof IOException) {
            view.showNetworkException();
        } else if (e instanceof JsonParseException) {
            view.showDataException(e.getMessage());
        } else {
            view.showUnknownException();
        }
        view.showLoadingComplete();
    }

    @Override
    public void onComplete() {
        if (view != null) view.showLoadingComplete();
    }
}
