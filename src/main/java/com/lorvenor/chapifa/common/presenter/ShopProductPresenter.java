/*
 * Loads a shop's product data for a ShopProductView. One ApiService request with five string
 * arguments runs on the io scheduler, is observed on the Android main thread, registers its
 * Disposable through addDisposable and passes only the ShopProductBean payload to
 * onShopProductLoaded.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopProductView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopProductPresenter extends BasePresenter<ShopProductView> {
    private final ApiService api = new ApiService();

    public ShopProductPresenter(ShopProductView view) {
        super(view);
    }

    public void loadShopProduct(String shopId, String userId, String goodsId, String out_trade_no, String page) {
        // goodsId and out_trade_no are sent along with shopId, userId and page in the order
        // received; this method fills in no defaults for empty values.
        api.getShopProducts(shopId, userId, goodsId, out_trade_no, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopProductBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopProductBean> response) {
                        ShopProductPresenter.this.getView().onShopProductLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopProductPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
