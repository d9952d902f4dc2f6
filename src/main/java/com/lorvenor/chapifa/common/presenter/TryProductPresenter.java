/*
 * Submits a trial application for a product and gives the NewProductTryView the whole response
 * through onNewProductTryResult. The request runs on Schedulers.io(), and the callback runs on the
 * Android main thread. The Disposable is registered with addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.NewProductTryBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.NewProductTryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TryProductPresenter extends BasePresenter<NewProductTryView> {

    public TryProductPresenter(NewProductTryView view) {
        super(view);
    }

    private final ApiService api = new ApiService();

    /**
     * pid, uid and info go through untouched in that order. The whole response reaches the view,
     * not just getData(), so the view sees the wrapper as well as the NewProductTryBean.
     */
    public void submitTryApplication(String pid, String uid, String info) {
        api.submitTryApplication(pid, uid, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<NewProductTryBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<NewProductTryBean> response) {
                        getView().onNewProductTryResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured here because subscribe(Observer) returns nothing, and super is
                        // not called.
                        addDisposable(d);
                    }
                });
    }
}
