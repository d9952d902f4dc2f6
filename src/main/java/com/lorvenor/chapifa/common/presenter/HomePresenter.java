/*
 * Loads the home page data and pages of products by type, and adds a product to the favourites,
 * each through one ApiService call. The loads unwrap the payload with getData before calling
 * onHomeLoaded or onHomeProductsLoaded. collect passes the full response to onBaseResult. Every
 * request runs on the io scheduler, its reply is observed on the Android main thread, and its
 * Disposable is handed to BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.HomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Home page data, the product lists by type and adding a product to the favourites.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    private final ApiService api = new ApiService();

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * Takes no arguments, so a repeated call fetches the same home data again as a separate
     * request.
     */
    public void loadHomeData() {
        api.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HomeModel> response) {
                        HomePresenter.this.getView().onHomeLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * One page of the products of a type.
     */
    public void loadProducts(String type, String page, String pageSize) {
        // type, page and pageSize are forwarded unchanged; the presenter keeps no page counter, so
        // the view must pass the next page itself.
        api.getProductsByType(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeProductsModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HomeProductsModel> response) {
                        HomePresenter.this.getView().onHomeProductsLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Adds the product to the favourites.
     */
    public void collect(String token, String productId) {
        // Identifies the user by token rather than by user id; productId is forwarded as given.
        api.addFavorite(token, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        HomePresenter.this.getView().onBaseResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        HomePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
