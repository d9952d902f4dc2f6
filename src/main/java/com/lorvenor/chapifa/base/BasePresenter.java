package com.lorvenor.chapifa.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view a presenter reports to and the subscriptions of its running requests.
 */
public class BasePresenter<V extends BaseView> {
    private final V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Cancels the running requests; the screen calls it when it goes away. */
    public void detachView() {
        disposables.clear();
    }
}
