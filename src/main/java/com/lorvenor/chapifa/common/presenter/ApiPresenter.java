/*
 * Drives the headline-ad screens by turning each view request into one ApiService call whose reply
 * goes back to a HeadLineView method. Every method uses the same chain. The request runs on
 * RxJava's io scheduler, and the reply is observed on the Android main thread so the view may
 * touch its widgets. A ResponseObserver built around the current view forwards a success to the
 * view and hands its Disposable to BasePresenter through addDisposable. The two loads unwrap the
 * payload with getData, while the order and delete calls pass the whole response to the view.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.HeadLineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Headline ads: the places on offer, ordering one, and the seller's orders.
 */
public class ApiPresenter extends BasePresenter<HeadLineView> {
    /**
     * Each presenter builds its own ApiService instance; none is shared between the presenters
     * shown.
     */
    private final ApiService api = new ApiService();

    /**
     * The view is handed to BasePresenter, and getView() returns it both when a request is
     * subscribed and again when its reply arrives.
     */
    public ApiPresenter(HeadLineView view) {
        super(view);
    }

    /**
     * The headline places that can be applied for.
     */
    public void loadHeadLineApply() {
        // Takes no arguments, so every call asks for the same list; calling it twice starts two
        // independent requests, and each of them may reach onHeadLineApply.
        api.getHeadLineApply()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLineApplyBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HeadLineApplyBean> response) {
                        ApiPresenter.this.getView().onHeadLineApply(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ApiPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Orders a headline place for a product; the reply holds what is to be paid.
     */
    public void submitHeadLineOrder(String productId, String location, String newsId, String userId) {
        // The four strings go to ApiService in the order received. All are String, so a swapped
        // pair still compiles, and callers must keep productId, location, newsId and userId in
        // this order.
        api.submitHeadLineOrder(productId, location, newsId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLinePayBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HeadLinePayBean> response) {
                        ApiPresenter.this.getView().onHeadLinePay(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ApiPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Removes one of the user's headline orders; the outcome goes to onHeadLineAction as the full
     * response rather than its data.
     */
    public void deleteHeadLineOrder(String userId, String id) {
        api.deleteHeadLineOrder(userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        ApiPresenter.this.getView().onHeadLineAction(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ApiPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * page and pageSize are strings passed through untouched; no check or default is applied here,
     * and the presenter keeps no page counter between calls.
     */
    public void loadHeadLineOrders(String userId, String page, String pageSize) {
        api.getHeadLineOrders(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HeadLineOrderListBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HeadLineOrderListBean> response) {
                        ApiPresenter.this.getView().onHeadLineOrders(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ApiPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
