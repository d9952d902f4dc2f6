/*
 * Loads recommended products either for an order or for a user. Both paths end in the same
 * OrderRecommendView callback, getOrderRecommendProducts, with the RecommendBean unwrapped by
 * getData(). Requests run on Schedulers.io() and results arrive on the Android main thread. Each
 * Disposable goes to addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.OrderRecommendView;
import com.lorvenor.chapifa.common.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 关联推荐商品相关
 */
public class OrderRecommendPresenter extends BasePresenter<OrderRecommendView> {
    public OrderRecommendPresenter(OrderRecommendView view) {
        super(view);
    }

    /**
     * Not final, but nothing in this class reassigns it after construction.
     */
    private ApiService api = new ApiService();

    public void loadRecommendByOrder(String orderId, String uid, String token) {
        // Logs the order id through LogUtils before the request chain is built.
        LogUtils.log("orderid", orderId);
        // ApiService receives orderId, then token, then uid, which is a different order from this
        // method's own parameters.
        api.getRecommendByOrder(orderId, token, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RecommendBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<RecommendBean> response) {
                        getView().getOrderRecommendProducts(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Shares getOrderRecommendProducts with loadRecommendByOrder. With both in flight, the view
     * cannot tell which request produced a given RecommendBean.
     */
    public void loadRecommendProducts(String uid) {
        api.getRecommendProducts(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RecommendBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<RecommendBean> response) {
                        getView().getOrderRecommendProducts(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
