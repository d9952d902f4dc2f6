/*
 * Fetches the list of sale units and hands the whole response to UnitView.onUnitsLoaded. The
 * request runs on the io scheduler, the reply is observed on the Android main thread, and its
 * Disposable goes to BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.UnitView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the units of measure a product can be sold in.
 */
public class LoadingHelper extends BasePresenter<UnitView> {
    private final ApiService api = new ApiService();

    public LoadingHelper(UnitView view) {
        super(view);
    }

    /**
     * Takes no input; each call is a separate request and nothing is cached, so calling it again
     * fetches the units anew.
     */
    public void loadUnits() {
        api.getUnits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<UnitBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<UnitBean>> response) {
                        // The view gets the response itself, not getData, and must unwrap the
                        // list.
                        LoadingHelper.this.getView().onUnitsLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        LoadingHelper.this.addDisposable(disposable);
                    }
                });
    }
}
