/*
 * Runs the shop application flow for an ApplyShopView. Two submit methods send the same nine
 * fields to different endpoints. Further methods load the annual fee, request payment data for an
 * order number, check that order's pay status and load an application's details. Every request is
 * subscribed on the io scheduler, observed on the Android main thread and registered with the base
 * presenter through addDisposable. Each result goes to a view callback, but two different requests
 * share one callback, so the view cannot tell those two apart by callback alone.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ApplyShopView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopApplyPresenter extends BasePresenter<ApplyShopView> {
    private final ApiService api = new ApiService();

    public ShopApplyPresenter(ApplyShopView view) {
        super(view);
    }

    public void submitShopApply(String token,
                                String shopName,
                                String type,
                                String logoPic,
                                String address,
                                String busLicence,
                                String legal,
                                String legalPic,
                                String oppositeLegalPic) {
        // All nine arguments go to applyShop in the order received, token first; nothing is
        // checked or trimmed here, so empty or null values reach ApiService as given.
        api.applyShop(token, shopName, type, logoPic, address, busLicence, legal, legalPic, oppositeLegalPic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AppyShopBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AppyShopBean> response) {
                        // The answer is an AppyShopBean wrapped in BaseResponse, and it goes whole
                        // to onAppyShopLoaded.
                        ShopApplyPresenter.this.getView().onAppyShopLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }

                });
    }

    public void submitUnpaidApply(String token,
                                  String shopName,
                                  String type,
                                  String logoPic,
                                  String address,
                                  String busLicence,
                                  String legal,
                                  String legalPic,
                                  String oppositeLegalPic) {
        // This sends the same nine arguments in the same order as submitShopApply, but through
        // applyShopNoPay, and the answer is an ApplyShopNoPayBean instead.
        api.applyShopNoPay(token, shopName, type, logoPic, address, busLicence, legal, legalPic, oppositeLegalPic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ApplyShopNoPayBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ApplyShopNoPayBean> response) {
                        // onApplyShopNoPayLoaded also receives the result of loadApplyDetail; if
                        // both requests are in flight, the view gets two calls on this callback in
                        // whatever order the answers arrive.
                        ShopApplyPresenter.this.getView().onApplyShopNoPayLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }

                });
    }

    public void loadAnnualFee() {
        // No arguments, not even a token, are passed for the annual fee.
        api.getAnnualFee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<AnnualFeeBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AnnualFeeBean> response) {
                        ShopApplyPresenter.this.getView().onAnnualFeeLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void requestWxPay(String orderNo) {
        // The request is keyed only by orderNo; no token is sent with it.
        api.requestApplyWxPay(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WxPayBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) {
                        ShopApplyPresenter.this.getView().onWxPayLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void checkPayStatus(String orderNo) {
        // The query uses orderNo alone, and the status comes back as a plain String that goes to
        // onPayStringResult. Nothing here repeats the query, so a caller waiting on payment must
        // call again.
        api.checkApplyPayStatus(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ShopApplyPresenter.this.getView().onPayStringResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }
                });

    }

    public void loadApplyDetail(String shopId) {
        // This takes a shop id, yet it answers with the same ApplyShopNoPayBean type and view
        // callback as submitUnpaidApply.
        api.getApplyDetail(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ApplyShopNoPayBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ApplyShopNoPayBean> response) {
                        ShopApplyPresenter.this.getView().onApplyShopNoPayLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopApplyPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
