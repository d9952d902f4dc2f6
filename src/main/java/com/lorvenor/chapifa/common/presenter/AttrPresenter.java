/*
 * Fetches the attribute list and passes the unwrapped List of AttrBean to an AttrListView. The
 * call takes no parameters. It runs on the RxJava IO scheduler, its result comes back on the
 * Android main thread, and the Disposable is registered with the base presenter via addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AttrBean;
import com.lorvenor.chapifa.common.api.ApiService;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AttrPresenter extends BasePresenter<com.lorvenor.chapifa.common.callback.AttrListView> {
    private final ApiService apiService;

    public AttrPresenter(com.lorvenor.chapifa.common.callback.AttrListView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * Nothing is cached, so repeating the call refetches the whole list and fires onAttrList
     * again.
     */
    public void loadAttributes() {
        apiService.getAttributes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AttrBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<AttrBean>> response) {
                        AttrPresenter.this.getView().onAttrList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AttrPresenter.this.addDisposable(d);
                    }
                });
    }
}
