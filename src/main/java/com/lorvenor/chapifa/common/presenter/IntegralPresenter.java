/*
 * Reads three kinds of data for one user and hands each to an IntegralView: a list of
 * ChaDianLifeBean items, an IntegralInfoBean, and an Integer count. The three methods are
 * independent requests built the same way. Each is subscribed on the RxJava IO scheduler, observed
 * on the Android main thread, and registered with the base presenter through addDisposable.
 * Because they run separately, starting all three at once yields three callbacks in no fixed
 * order. Only loadIntegralInfo unwraps the data; the other two pass the full response.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.bean.IntegralInfoBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.IntegralView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class IntegralPresenter extends BasePresenter<IntegralView> {
    private final ApiService apiService;

    public IntegralPresenter(IntegralView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * This is the only request in this presenter that also sends a token.
     */
    public void loadChaDianLife(String user_id,String user_token) {
        apiService.getChaDianLife(
                user_id,user_token
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ChaDianLifeBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<ChaDianLifeBean>> list) {
                        // Though named list, this parameter is the whole BaseResponse wrapping the
                        // list, and it is passed on as is.
                        IntegralPresenter.this.getView().onLifeList(list);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        IntegralPresenter.this.addDisposable(d);
                    }
                });
    }

    public void loadIntegralInfo(String user_id) {
        apiService.getIntegralInfo(
                user_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<IntegralInfoBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<IntegralInfoBean> response) {
                        // getData unwraps the IntegralInfoBean, so onIntegralInfo never sees the
                        // response wrapper.
                        IntegralPresenter.this.getView().onIntegralInfo(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        IntegralPresenter.this.addDisposable(d);
                    }
                });
    }

    public void loadIntegralCount(String user_id) {
        apiService.getIntegralCount(
                user_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // The count arrives as an Integer inside the response, which the view
                        // receives whole.
                        IntegralPresenter.this.getView().onIntegralCount(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        IntegralPresenter.this.addDisposable(d);
                    }
                });
    }
}
