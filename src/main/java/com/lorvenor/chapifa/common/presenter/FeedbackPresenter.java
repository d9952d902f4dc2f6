/*
 * Submits a feedback entry made of five string fields and reports the outcome to a
 * SimpleResultView through onSimpleResult. The request runs on the RxJava IO scheduler, and the
 * whole BaseResponse is delivered on the Android main thread. The subscription's Disposable is
 * registered with the base presenter via addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.SimpleResultView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<SimpleResultView> {
    private final ApiService apiService;

    public FeedbackPresenter(SimpleResultView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * The fields are passed unchanged and in this order. Nothing here checks whether opinion or
     * any other field is empty or null.
     */
    public void submitFeedback(String user_id, String token, String content_type, String product_num, String opinion) {
        apiService.submitFeedback(
                user_id,token,content_type,product_num,opinion
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        FeedbackPresenter.this.getView().onSimpleResult(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        FeedbackPresenter.this.addDisposable(d);
                    }
                });
    }
}
