/*
 * Fetches one page of a category's daily new products and hands the whole response to
 * DailyNewView.onDailyNew. The request runs on the io scheduler, the reply is observed on the
 * Android main thread, and its Disposable is passed to BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.DailyNewBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.DailyNewView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of the daily new products of a category.
 */
public class DailyNewFragmentPresenter extends BasePresenter<DailyNewView> {
    private final ApiService api = new ApiService();

    public DailyNewFragmentPresenter(DailyNewView view) {
        super(view);
    }

    /**
     * categoryId, page and pageSize are forwarded as the given strings. Nothing is kept between
     * calls, so to ask for page 2 after page 1 the caller must track and pass the page number
     * itself.
     */
    public void getDailyNew(String categoryId, String page, String pageSize) {
        api.getDailyNew(categoryId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<DailyNewBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<DailyNewBean> response) {
                        DailyNewFragmentPresenter.this.getView().onDailyNew(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        DailyNewFragmentPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
