/*
 * Fetches WithDrawDetalBean data for a user id and token and hands the whole BaseResponse to a
 * WithDrawDetailView via onWithdrawDetail. The call runs on the RxJava IO scheduler and the result
 * is delivered on the Android main thread. The Disposable goes to the base presenter through
 * addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.WithDrawDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WithdrawDetailPresenter extends BasePresenter<WithDrawDetailView> {

    private final ApiService apiService;

    public WithdrawDetailPresenter(WithDrawDetailView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * user_id and token are sent unchanged and in this order, and each call starts a separate
     * request.
     */
    public void loadWithdrawDetail(String user_id, String token) {
        apiService.getWithdrawDetail(
                user_id,token
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WithDrawDetalBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<WithDrawDetalBean> response) {
                        WithdrawDetailPresenter.this.getView().onWithdrawDetail(response);
                    }

                    // Overriding onSubscribe is what registers this request with the base
                    // presenter. Each call adds one more Disposable there.
                    @Override
                    public void onSubscribe(Disposable d) {
                        WithdrawDetailPresenter.this.addDisposable(d);
                    }
                });
    }
}
