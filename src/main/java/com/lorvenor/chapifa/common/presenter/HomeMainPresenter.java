/*
 * Serves the home pages with two kinds of request: the unread message count and the record of a
 * tapped banner ad. Both count methods call ApiService.getMessageCount with one identifier filled
 * and the other null. Both deliver to onIntegerLoaded, so the view cannot tell which of them
 * produced a given count. Every request runs on the io scheduler, is observed on the Android main
 * thread and registers its Disposable with BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.CommonView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The unread message count of the home pages and the record of a banner tap.
 */
public class HomeMainPresenter extends BasePresenter<CommonView> {
    private final ApiService api = new ApiService();

    public HomeMainPresenter(CommonView view) {
        super(view);
    }

    /**
     * Counts by user id.
     */
    public void getMessageCount(String userId) {
        // The token slot is left null, so the request carries only the user id.
        api.getMessageCount(userId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        // The value from getData is passed as it is, so a null from it reaches the
                        // view unchanged.
                        HomeMainPresenter.this.getView().onIntegerLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomeMainPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Counts by login token.
     */
    public void loadMessageCount(String token) {
        // Mirrors getMessageCount, but leaves the user id null and sends the token instead.
        api.getMessageCount(null, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Integer>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        HomeMainPresenter.this.getView().onIntegerLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomeMainPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Reports a tap on a banner ad.
     */
    public void recordAdClick(String adId, String userId, String adMemo) {
        // The three strings go positionally to recordAdClick; the result comes back through
        // onResult1 as the whole response.
        api.recordAdClick(adId, userId, adMemo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        HomeMainPresenter.this.getView().onResult1(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomeMainPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
