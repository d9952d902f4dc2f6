/*
 * Loads a shop's management statistics for a ShopManageView. One ApiService request runs on the io
 * scheduler, is observed on the Android main thread, registers its Disposable with the base
 * presenter and passes only the response data to onShopManageLoaded.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ShopManageDataBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopManageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopManagePresenter extends BasePresenter<ShopManageView> {
    private final ApiService api = new ApiService();

    public ShopManagePresenter(ShopManageView view) {
        super(view);
    }

    public void loadShopManageData(String shopId, String userId, String gl_field, String start_date, String end_date) {
        // gl_field and the two dates are strings sent as given; no date format is built or checked
        // here, so callers must pass what the server expects.
        api.getShopManageData(shopId, userId, gl_field, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopManageDataBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopManageDataBean> response) {
                        ShopManagePresenter.this.getView().onShopManageLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopManagePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
