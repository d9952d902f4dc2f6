/*
 * Opens the user's daily red packet in one request and hands the whole response to
 * RedPacketListView.onRedPageResult. The request runs on the io scheduler, the reply is observed
 * on the Android main thread, and its Disposable is registered with BasePresenter through
 * addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.RedPacketListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's own daily red packet.
 */
public class RedPacketPresenter extends BasePresenter<RedPacketListView> {
    private final ApiService api = new ApiService();

    public RedPacketPresenter(RedPacketListView view) {
        super(view);
    }

    /**
     * Opens the daily red packet; on success the payload is the amount received.
     */
    public void openRedPacket(String userId) {
        // userId is the only input and is forwarded unchanged; calling twice sends two open
        // requests, and nothing here prevents that.
        api.getRedPacket(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Object>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // The payload type is Object, so the view must cast or convert it before
                        // use.
                        RedPacketPresenter.this.getView().onRedPageResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        RedPacketPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
