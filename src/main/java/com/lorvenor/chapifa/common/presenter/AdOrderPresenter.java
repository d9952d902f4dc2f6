/*
 * Loads a user's ad orders and changes the status of one order for an AdOrderView, each through an
 * ApiService request. Both methods build the same chain. The request is subscribed on the RxJava
 * IO scheduler and observed on the Android main thread, so the view callback runs where UI work is
 * allowed. A ResponseObserver built around the current view forwards the single result. Each
 * subscription's Disposable is handed to the base presenter through addDisposable, and the view
 * and service are the only other state the two calls share.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.AdOrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdOrderPresenter extends BasePresenter<AdOrderView> {

    /**
     * Created once per presenter and reused by both requests.
     */
    private final ApiService apiService;

    public AdOrderPresenter(AdOrderView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * Each call starts a separate request and nothing cancels or merges an earlier one, so two
     * quick calls can reach the view in either order.
     */
    public void loadAdOrders(String user_id, String token, String type, String keyword) {
        apiService.getAdOrders(
                user_id,token,type,keyword
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AdOrderListBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<AdOrderListBean> response) {
                        // The view is looked up again through getView when the result arrives,
                        // rather than reusing the one given to the observer at subscribe time.
                        // Only the unwrapped data from getData is handed on.
                        AdOrderPresenter.this.getView().onAdOrderList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdOrderPresenter.this.addDisposable(d);
                    }
                });
    }

    public void updateAdOrderStatus(String product_id, String status) {
        apiService.updateAdOrderStatus(
                product_id,status
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        // Here the whole BaseResponse is passed on, not just its data.
                        AdOrderPresenter.this.getView().onAdOrderResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdOrderPresenter.this.addDisposable(d);
                    }
                });
    }

}
