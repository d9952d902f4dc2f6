package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MainCouponModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.CouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The new-user coupon (asked for and received) and the shop coupons claimed at checkout. Every
 * result reaches the view as the whole response.
 */
public class CouponPresenter extends BasePresenter<CouponView> {
    private final ApiService api = new ApiService();

    public CouponPresenter(CouponView view) {
        super(view);
    }

    /**
     * Asks whether the new-user coupon is still to be had, and its amount; the answer goes to
     * onMainCoupon.
     */
    public void getMainCoupon(String userId) {
        api.getNewUserCoupon(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MainCouponModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MainCouponModel> response) {
                        CouponPresenter.this.getView().onMainCoupon(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CouponPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Receives the new-user coupon; the answer goes to onCouponUsed.
     */
    public void receiveCoupon(String userId) {
        api.receiveNewUserCoupon(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        CouponPresenter.this.getView().onCouponUsed(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CouponPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Claims the given shop coupons (ids as the cart joined them); the answer goes to
     * onCouponClaimed.
     */
    public void claimCoupons(String userId, String couponIds) {
        api.claimShopCoupons(userId, couponIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        CouponPresenter.this.getView().onCouponClaimed(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CouponPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
