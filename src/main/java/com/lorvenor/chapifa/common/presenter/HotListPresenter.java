/*
 * Loads the hot-selling product list and passes its payload, a list of HomeProductsModel.ListBean,
 * to SearchLikeView.onSearchProductsLoaded. The request runs on the io scheduler, is observed on
 * the Android main thread, and registers its Disposable with BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.SearchLikeView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The hot-selling product list.
 */
public class HotListPresenter extends BasePresenter<SearchLikeView> {
    private final ApiService api = new ApiService();

    public HotListPresenter(SearchLikeView view) {
        super(view);
    }

    /**
     * No paging arguments are sent, so one call asks for the list exactly as the server returns
     * it.
     */
    public void loadHotList() {
        api.getHotList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<HomeProductsModel.ListBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<HomeProductsModel.ListBean>> response) {
                        // The list from getData is passed on as it is; a null or empty list
                        // reaches the view unchanged.
                        HotListPresenter.this.getView().onSearchProductsLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HotListPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
