/*
 * Feeds a shop's home screen through a ShopHomeView and saves edits to it. Three loaders fetch
 * shop info, the home layout and a filtered, paged product list, and each passes only its
 * response's data to the view. Three updaters change the notice, a banner and the address, and
 * each passes the whole response. Every request runs on the io scheduler, is observed on the
 * Android main thread and registers its Disposable with the base presenter. None waits for
 * another, so loaders and updates may answer in any order.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopHomeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopHomePresenter extends BasePresenter<ShopHomeView> {
    private final ApiService api = new ApiService();

    public ShopHomePresenter(ShopHomeView view) {
        super(view);
    }

    public void loadShopInfo(String mId, String mToken) {
        // mId and mToken are forwarded as given, first and second, to getShopInfo.
        api.getShopInfo(mId, mToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopInfoBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopInfoBean> response) {
                        // Only the ShopInfoBean payload reaches onShopInfoLoaded; the wrapper is
                        // not passed on.
                        ShopHomePresenter.this.getView().onShopInfoLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void loadShopHome(String shopId, String userId) {
        // userId is sent along with shopId for the home request.
        api.getShopHome(shopId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopHomeBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopHomeBean> response) {
                        ShopHomePresenter.this.getView().onShopHomeLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void loadShopHomeProducts(String shopId, String shopCateNameId,
                                     String orderByPrice, String page, String pageSize,
                                     String goodsName, String userId) {
        // All seven arguments are strings passed through in the order received; page and pageSize
        // must already be text, and orderByPrice is not interpreted here.
        api.getShopHomeProducts(shopId, shopCateNameId, orderByPrice, page, pageSize, goodsName, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopHomeProductBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopHomeProductBean> response) {
                        // This class keeps no list, so each page goes straight to
                        // onShopHomeProductLoaded and any merging of pages happens outside it.
                        ShopHomePresenter.this.getView().onShopHomeProductLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopNotice(String shopNotice, String shopId) {
        // The notice text comes before the shop id, both in this method and in the ApiService
        // call.
        api.updateShopNotice(shopNotice, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // Each updater answers on its own numbered callback, 1 for the notice, so
                        // the view can tell which edit responded.
                        ShopHomePresenter.this.getView().onShopResult1(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopBanner(String banner_pic, String shopId, String id) {
        // The picture comes first, then the shop id and id, matching the argument order of
        // updateShopBanner in ApiService.
        api.updateShopBanner(banner_pic, shopId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // onShopResult2 is reserved for banner updates.
                        ShopHomePresenter.this.getView().onShopResult2(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopAddress(String shop_address, String shopId) {
        // The address comes first and the shop id second, as with the notice update.
        api.updateShopAddress(shop_address, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // onShopResult3 answers only the address update.
                        ShopHomePresenter.this.getView().onShopResult3(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopHomePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
