/*
 * Loads one page of after-sale records for a shop and hands the unwrapped AfterSaleBean to an
 * AfterSaleView2 through onAfterSale. The request is subscribed on the RxJava IO scheduler and
 * observed on the Android main thread. Its Disposable is registered with the base presenter
 * through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AfterSaleBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.AfterSaleView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AfterSalePresenter extends BasePresenter<AfterSaleView2> {

    private final ApiService apiService;

    public AfterSalePresenter(AfterSaleView2 callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * page and pagesize are strings sent unchanged, in that order after shop_id and token.
     */
    public void loadAfterSaleList(String shop_id, String token, String page, String pagesize) {
        // No current page is stored here. Each call fetches exactly the page the caller names and
        // runs as its own request, so overlapping calls may answer out of order.
        apiService.getAfterSaleList(
                shop_id,token,page,pagesize
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AfterSaleBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<AfterSaleBean> response) {
                        AfterSalePresenter.this.getView().onAfterSale(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base presenter hold this request
                        // alongside the others it tracks.
                        AfterSalePresenter.this.addDisposable(d);
                    }
                });
    }
}
