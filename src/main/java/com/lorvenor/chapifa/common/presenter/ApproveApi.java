/*
 * Sends a user's real-name verification in one request and reports the answer to a BaseResultView
 * through onResult. The call runs on the io scheduler, the answer is observed on the Android main
 * thread, and the subscription is registered with BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.BaseResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the real-name verification of a user.
 */
public class ApproveApi extends BasePresenter<BaseResultView> {
    private final ApiService api = new ApiService();

    public ApproveApi(BaseResultView view) {
        super(view);
    }

    /**
     * The picture arguments are the uploaded images' addresses.
     */
    public void submit(String userId, String idCard, String realName, String idCardFront, String idCardBack,
                       String idCardHandheld, String doorPhoto, String shopPhoto, String license) {
        // All nine arguments are plain strings forwarded positionally to submitUserApprove, so a
        // reordering at the call site would not be caught by the compiler; nothing here checks for
        // null or empty values.
        api.submitUserApprove(userId, idCard, realName, idCardFront, idCardBack, idCardHandheld, doorPhoto,
                        shopPhoto, license)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // The whole response, not only its data, reaches onResult.
                        ApproveApi.this.getView().onResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        ApproveApi.this.addDisposable(disposable);
                    }
                });
    }
}
