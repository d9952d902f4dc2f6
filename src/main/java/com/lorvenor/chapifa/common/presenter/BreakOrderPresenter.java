/*
 * Fetches and submits break orders for a BreakOrderView. Each public method starts one ApiService
 * request, runs it on the RxJava io scheduler, switches back to the Android main thread and passes
 * the result to its own view callback. Every subscription hands its Disposable to the base
 * presenter through addDisposable, and none of the three methods waits for or reads the outcome of
 * another.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.BreakOrderView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BreakOrderPresenter extends BasePresenter<BreakOrderView> {
    /**
     * One ApiService is created with the presenter and used by every request in this class.
     */
    private final ApiService api = new ApiService();

    public BreakOrderPresenter(BreakOrderView view) {
        super(view);
    }

    public void loadBreakOrders(String token) {
        // The whole BaseResponse, not just its data list, reaches onBreakOrderLoaded, so the view
        // reads the list out itself.
        api.getBreakOrders(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BreakOrderBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<BreakOrderBean>> response) {
                        BreakOrderPresenter.this.getView().onBreakOrderLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // The subscription's Disposable goes to the base presenter through
                        // addDisposable rather than staying in the anonymous observer; every
                        // request below repeats this step.
                        BreakOrderPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void submitBreakOrder(int shopId, String goodsId, String count, String sizeColorId, String token) {
        // shopId is the only int argument; the other ids and the count arrive as strings and are
        // forwarded unchanged, in the order the method received them.
        api.submitBreakOrder(shopId,goodsId,count,sizeColorId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        BreakOrderPresenter.this.getView().onBreakOrderResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        BreakOrderPresenter.this.addDisposable(disposable);
                    }
                });

    }

    public void loadBreakOrderSends(String token) {
        api.getBreakOrderSends(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BreakOrderSendBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<BreakOrderSendBean>> response) {
                        // Listed sends reach onBreakOrderSendLoaded, a callback separate from the
                        // one for break orders, so the two lists never share a handler.
                        BreakOrderPresenter.this.getView().onBreakOrderSendLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        BreakOrderPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
