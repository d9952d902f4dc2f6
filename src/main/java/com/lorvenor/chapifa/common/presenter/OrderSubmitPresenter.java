/*
 * Submits order goods details and gives the CountResultView the server's answer, an Integer inside
 * BaseResponse, through onCountResult. The request runs on Schedulers.io() and the callback on the
 * Android main thread. The Disposable goes to addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.CountResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderSubmitPresenter extends BasePresenter<CountResultView> {

    public OrderSubmitPresenter(CountResultView view) {
        super(view);
    }

    private final ApiService api = new ApiService();

    /**
     * All six strings pass straight through in the order received. goods_number is a String, so no
     * numeric check or conversion happens here, and the server sees whatever text the caller
     * gives.
     */
    public void submitOrderInfo(String uid, String token, String type, String goods_id, String attr_id, String goods_number) {
        api.submitOrderInfo(uid, token, type, goods_id, attr_id, goods_number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        getView().onCountResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // This override is the only place the Disposable is seen, since
                        // subscribe(Observer) returns void.
                        addDisposable(d);
                    }
                });
    }
}
