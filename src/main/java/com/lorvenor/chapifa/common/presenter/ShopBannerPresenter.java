/*
 * Manages a shop's banners and shop settings for a ShopBannerView. Four methods use ApiService
 * with RxJava: they subscribe on the io scheduler, observe on the Android main thread and register
 * each Disposable with the base presenter. sortBanners instead posts through OkHttpUtils with a
 * StringCallback and parses the reply itself with Gson, so it produces no Disposable, and its
 * failures go to showNetworkException or showDataException. The shop id for sorting is read from
 * UserUtils rather than passed in.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.ShopBannerView;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;

public class ShopBannerPresenter extends BasePresenter<ShopBannerView> {
    private final ApiService api = new ApiService();

    public ShopBannerPresenter(ShopBannerView view) {
        super(view);
    }

    public void loadShopBanners(String shopId) {
        api.getShopBannerList(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<ShopBannerListBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ShopBannerListBean>> response) {
                        // Only getData() reaches onBannerListLoaded; the response wrapper is
                        // dropped here.
                        ShopBannerPresenter.this.getView().onBannerListLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void updateShopInfo(String token) {
        // The three update requests each take only the token; no shop id or new value is passed
        // from this class.
        api.updateShopInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // Shop-info updates get their own callback, onBannerResult, unlike the
                        // next two requests.
                        ShopBannerPresenter.this.getView().onBannerResult(response);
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
                        // onBannerOpResult is shared with updateShopLogo, so the view sees the
                        // same call for a status change and a logo change.
                        ShopBannerPresenter.this.getView().onBannerOpResult(response);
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
                        ShopBannerPresenter.this.getView().onBannerOpResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopBannerPresenter.this.addDisposable(disposable);
                    }
                });
    }
    /**
     * Sends the new banner order (a JSON list of {"ID": id}, top to bottom); the answer goes to
     * onBannerSortResult.
     */
    public void sortBanners(String req) {
        // sysParams is concatenated directly after the action value, with no separator added here.
        OkHttpUtils.post()
                .url("https://api.shop.example/common/Handler.ashx?action=sortshopbanners" + ApiUrls.sysParams)
                .addParams("shopid", UserUtils.getShopId() + "")
                .addParams("req", req)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only notifies the view and is not retried; the check
                        // skips the call when getView() returns null.
                        if (getView() != null) getView().showNetworkException();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResponse<BaseBean> result;
                        try {
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds a BaseBean for the nested data instead of a generic map.
                            result = new Gson().fromJson(response,
                                    new TypeToken<BaseResponse<BaseBean>>() { }.getType());
                        } catch (JsonParseException e) {
                            // JsonParseException also covers Gson's JsonSyntaxException, so
                            // malformed text lands here, reports its message and returns before
                            // result is used.
                            if (getView() != null) getView().showDataException(e.getMessage());
                            return;
                        }
                        // Gson returns null for an empty body; the result check skips the view
                        // call in that case, and also when the view is gone.
                        if (getView() != null && result != null) getView().onBannerSortResult(result);
                    }
                });
    }
}
