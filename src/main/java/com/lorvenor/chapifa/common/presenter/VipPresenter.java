/*
 * Loads VipShowBean data with no parameters and passes the whole BaseResponse to a VipShowView
 * through onVipShow. The request is subscribed on the RxJava IO scheduler and observed on the
 * Android main thread. Its Disposable is registered with the base presenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.VipShowBean;
import com.lorvenor.chapifa.common.api.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VipPresenter extends BasePresenter<com.lorvenor.chapifa.common.callback.VipShowView> {
    private final ApiService apiService;

    public VipPresenter(com.lorvenor.chapifa.common.callback.VipShowView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * Nothing is cached, so every call issues a new request and adds one more onVipShow callback
     * when its result arrives.
     */
    public void loadVipShow() {
        apiService.getVipShow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<VipShowBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<VipShowBean> response) {
                        VipPresenter.this.getView().onVipShow(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        VipPresenter.this.addDisposable(d);
                    }
                });
    }
}
