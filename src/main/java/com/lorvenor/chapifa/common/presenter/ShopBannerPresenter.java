package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopBannerView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method starts its own request. Calling one twice runs two requests, and nothing here
 * cancels the first or orders the two replies.
 */
public class ShopBannerPresenter extends BasePresenter<ShopBannerView> {
    /**
     * Every presenter instance builds its own ApiService when it is created.
     */
    private final ApiService api = new ApiService();

    public ShopBannerPresenter(ShopBannerView view) {
        super(view);
    }

    public void loadShopBanners(String token) {
        api.getShopBannerList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ShopBannerListBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopBannerListBean>> response) {
                        // Only the payload reaches the view. The wrapper's message and status are
                        // dropped here.
                        ShopBannerPresenter.this.getView().showShopBanners(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // subscribe(Observer) returns nothing in RxJava 2, so this callback is the
                        // only place the presenter receives the request's Disposable.
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Only the token is sent. The view receives the whole response, including its message.
     */
    public void updateShopInfo(String token) {
        api.updateShopInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        ShopBannerPresenter.this.getView().onShopInfoUpdated(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopStatus(String token) {
        api.updateShopStatus(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        ShopBannerPresenter.this.getView().onShopStatusUpdated(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopLogo(String token) {
        api.updateShopLogo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        ShopBannerPresenter.this.getView().onShopLogoUpdated(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
