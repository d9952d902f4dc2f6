/*
 * Loads and posts product comments for a ShopCommentView. Both requests go through ApiService, run
 * on the io scheduler, are observed on the Android main thread and give their Disposable to the
 * base presenter through addDisposable. Neither request depends on the other.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ShopCommentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loading hands the view the payload, while submitting hands it the whole answer.
 */
public class ShopCommentPresenter extends BasePresenter<ShopCommentView> {
    /**
     * This ApiService is created with the presenter and shared by both requests.
     */
    private final ApiService api = new ApiService();

    public ShopCommentPresenter(ShopCommentView view) {
        super(view);
    }

    public void loadShopComments(String goodsId, String big, String topic, String label, String page) {
        // The five filter and paging arguments are all strings and are forwarded unchanged in the
        // order received, so the page number must already be text.
        api.getShopComments(goodsId, big, topic, label, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ShopCommnetBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ShopCommnetBean> response) {
                        ShopCommentPresenter.this.getView().onShopCommentLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ShopCommentPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * The token, goods id, order id, text and pictures (a JSON array of uploaded keys) are sent in
     * that order.
     */
    public void submitComment(String token, String goodId, String orderId, String content, String pics) {
        // Nothing is validated here, so empty text or an empty picture array is sent as given.
        api.submitComment(token, goodId, orderId, content, pics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        ShopCommentPresenter.this.getView().onShopCommentMessage(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // This registers the subscription with the base presenter, in the same way
                        // as the loading request.
                        ShopCommentPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
