/*
 * Loads the tab list for the good-shops page and passes its data to DailyShopView.onDailyShopTabs.
 * The request runs on the io scheduler, the reply is observed on the Android main thread, and the
 * subscription goes to BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.DailyShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The tabs of the good-shops page.
 */
public class DailyGoodShopsPresenter extends BasePresenter<DailyShopView> {
    private final ApiService api = new ApiService();

    public DailyGoodShopsPresenter(DailyShopView view) {
        super(view);
    }

    /**
     * Without arguments every call asks for the same tabs; calling it again starts a second,
     * independent request.
     */
    public void getTabs() {
        api.getDailyShopTabs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<DailyGoodShopTabBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<DailyGoodShopTabBean> response) {
                        // getData unwraps the payload, so the view receives the tab bean alone.
                        DailyGoodShopsPresenter.this.getView().onDailyShopTabs(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        DailyGoodShopsPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
