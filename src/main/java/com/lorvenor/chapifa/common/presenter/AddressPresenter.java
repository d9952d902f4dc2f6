/*
 * Fetches the address list for one user id through ApiService and gives the list to an
 * AddressListView. The request runs on the RxJava IO scheduler and the result is observed on the
 * Android main thread. The subscription's Disposable is registered with the base presenter through
 * addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AddressListBean;
import com.lorvenor.chapifa.common.api.ApiService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddressPresenter extends BasePresenter<com.lorvenor.chapifa.common.callback.AddressListView> {

    private final ApiService apiService;

    public AddressPresenter(com.lorvenor.chapifa.common.callback.AddressListView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * No caching is done, so each call issues a fresh request and produces its own callback.
     */
    public void loadAddressList(String user_id) {
        apiService.getAddressList(
                user_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AddressListBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<AddressListBean>> response) {
                        // Only the list from getData is handed on, so the view gets the unwrapped
                        // List of AddressListBean.
                        AddressPresenter.this.getView().onAddressList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AddressPresenter.this.addDisposable(d);
                    }
                });
    }
}
