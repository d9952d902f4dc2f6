/*
 * Drives payment for a PayView. loadPayTypes fetches the options for one shop, requestPay asks for
 * WxPayBean data for the given orders, and loadPayStatus queries an order's status as a plain
 * string. Each call runs on the io scheduler, delivers on the Android main thread and registers
 * its Disposable with the base presenter. Nothing here orders the calls, so a caller that needs
 * the status after paying must start loadPayStatus itself.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.PayView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PayTypePresenter extends BasePresenter<PayView> {
    private final ApiService api = new ApiService();

    public PayTypePresenter(PayView view) {
        super(view);
    }

    public void loadPayTypes(String shopId) {
        // Only the shop id is sent; unlike the other two requests, no token goes with it.
        api.getPayTypes(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<PayTypeBean>>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<PayTypeBean>> response) {
                        PayTypePresenter.this.getView().onPayTypesLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        PayTypePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void requestPay(String payType, String orderIds, String token) {
        // orderIds is one String forwarded as is; this method does not split or join ids.
        api.requestPay(payType, orderIds, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<WxPayBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<WxPayBean> response) {
                        // The whole response, with the WxPayBean inside, goes to onPayWxResult for
                        // the view to act on.
                        PayTypePresenter.this.getView().onPayWxResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        PayTypePresenter.this.addDisposable(disposable);
                    }
                });
    }

    public void loadPayStatus(String orderNo, String orderId,String token) {
        // orderNo, orderId and the token are all sent, in that order.
        api.getPayStatus(orderNo,orderId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // The status arrives as BaseResponse<String> and is handed over whole to
                        // onPayStringResult2; this class does not interpret the string.
                        PayTypePresenter.this.getView().onPayStringResult2(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        PayTypePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
