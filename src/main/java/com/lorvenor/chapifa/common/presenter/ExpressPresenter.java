/*
 * Fetches the list of express companies and passes the whole BaseResponse holding a
 * List<ExpressBean> to the ExpressView's onExpressResult. The request runs on Schedulers.io() and
 * the callback on the Android main thread. Its Disposable is handed to addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ExpressBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ExpressView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExpressPresenter extends BasePresenter<ExpressView> {

    public ExpressPresenter(ExpressView view) {
        super(view);
    }

    private final ApiService api = new ApiService();

    /**
     * Takes no arguments, so calling it again sends an identical request with its own
     * subscription. Nothing here caches an earlier answer.
     */
    public void loadExpressCompanies() {
        api.getExpressCompanies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ExpressBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ExpressBean>> response) {
                        getView().onExpressResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only available here, because subscribe(Observer)
                        // returns void.
                        addDisposable(d);
                    }
                });
    }
}
