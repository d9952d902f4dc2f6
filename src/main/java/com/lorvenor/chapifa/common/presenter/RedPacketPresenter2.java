package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.RedPacketDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The red packet a shared code points to: who sent it, and opening it for the user.
 */
public class RedPacketPresenter2 extends BasePresenter<RedPacketDetailView> {
    private final ApiService api = new ApiService();

    public RedPacketPresenter2(RedPacketDetailView view) {
        super(view);
    }

    /**
     * Looks up the red packet behind a code copied from a share.
     */
    public void getHbInfo(String code) {
        api.getHbInfo(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HbInfoBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HbInfoBean> response) {
                        RedPacketPresenter2.this.getView().onHbInfoLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        RedPacketPresenter2.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Opens the shared red packet for the user; the reply says how far the helping has come.
     */
    public void openRedPacket(String userId, String code) {
        api.openRedPacket(userId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<RedPackZuLiBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<RedPackZuLiBean> response) {
                        RedPacketPresenter2.this.getView().onRedPackZuLiLoaded(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        RedPacketPresenter2.this.addDisposable(disposable);
                    }
                });
    }
}
