/*
 * Fetches the user's latest logistics entries and hands the whole response, with its list payload,
 * to LastLogisticsView.onLogisticsResult. The request runs on the io scheduler, the reply is
 * observed on the Android main thread, and the subscription is registered with BasePresenter
 * through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.LastLogistBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.LastLogisticsView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The buyer's latest logistics notices, shown on the Me page.
 */
public class HomePresenter2 extends BasePresenter<LastLogisticsView> {
    private final ApiService api = new ApiService();

    public HomePresenter2(LastLogisticsView view) {
        super(view);
    }

    /**
     * userId is the only input and is forwarded unchanged; each call is a new request, and no list
     * is cached here.
     */
    public void loadLastLogistics(String userId) {
        api.getLastLogistics(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<LastLogistBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<LastLogistBean>> response) {
                        // The full response is passed rather than getData, so the view itself must
                        // deal with an empty or null list.
                        HomePresenter2.this.getView().onLogisticsResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomePresenter2.this.addDisposable(disposable);
                    }
                });
    }
}
