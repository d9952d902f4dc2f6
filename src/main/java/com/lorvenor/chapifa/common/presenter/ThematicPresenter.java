/*
 * Fetches the home data of one thematic activity by its id and hands it to the attached
 * ThematicView. The request runs on an IO thread and its result comes back on the main thread. The
 * subscription is handed to the base presenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ThematicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The page of one thematic activity.
 */
public class ThematicPresenter extends BasePresenter<ThematicView> {
    private final ApiService api = new ApiService();

    public ThematicPresenter(ThematicView view) {
        super(view);
    }

    /**
     * Returns at once; the view hears of the data later through onThematicHomeLoaded.
     */
    public void loadData(String activityId) {
        api.getThematicHome(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ThematicHomeBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ThematicHomeBean> response) {
                        // Only the data inside the BaseResponse is passed on, not the wrapper.
                        ThematicPresenter.this.getView().onThematicHomeLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // Registers the subscription with BasePresenter so that it is tracked with
                        // the presenter's other subscriptions.
                        ThematicPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
