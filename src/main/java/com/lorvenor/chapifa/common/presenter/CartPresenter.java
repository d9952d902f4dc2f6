/*
 * Reads and changes the shopping cart for a ShopCarView. Each method sends one ApiService request
 * on the io scheduler, observes it on the Android main thread and passes the whole BaseResponse to
 * a view callback. Every subscription is registered with the base presenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopCarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CartPresenter extends BasePresenter<ShopCarView> {
    private final ApiService api = new ApiService();

    public CartPresenter(ShopCarView view) {
        super(view);
    }

    /**
     * The user's whole cart (no shop id); the token is not sent.
     */
    public void loadCart(String userId, String token) {
        // null fills the first argument of getShopCarList, so userId alone identifies whose cart
        // is fetched.
        api.getShopCarList(null, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopCarListBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopCarListBean> response) {
                        // The full response, not only its data, goes to onShopCarLoaded.
                        CartPresenter.this.getView().onShopCarLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CartPresenter.this.addDisposable(disposable);
                    }
                });
    }
    public void addToCart(String token, String goodsId, String num, String userId, String shopId, String actionType) {
        // All six arguments are forwarded unchanged and in the same order; this method neither
        // checks nor converts num, shopId or actionType.
        api.addToCart(token, goodsId, num, userId, shopId, actionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // Add-to-cart answers reach onShopCarMessage, not onShopCarLoaded, and
                        // this presenter does not reload the cart after an add.
                        CartPresenter.this.getView().onShopCarMessage(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CartPresenter.this.addDisposable(disposable);
                    }
                });

    }
}
