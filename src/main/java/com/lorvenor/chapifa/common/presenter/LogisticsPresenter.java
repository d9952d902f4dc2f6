/*
 * Asks the server for a shipment trace using an order id, an express number and an express id, and
 * gives the LogisticsMsgBean inside the response to the LogisticsMsgView. The request runs on
 * Schedulers.io(), and the view is called on the Android main thread. The Disposable is passed to
 * addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.LogisticsMsgBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.LogisticsMsgView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticsPresenter extends BasePresenter<LogisticsMsgView> {
    public LogisticsPresenter(LogisticsMsgView view) {
        super(view);
    }

    private final ApiService api = new ApiService();

    /**
     * All three strings pass through in the order received. Only the getData() payload reaches the
     * view, so the view never sees the response wrapper.
     */
    public void loadLogisticsTrace(String orderId, String expressNo, String expressId) {
        api.getLogisticsTrace(orderId, expressNo, expressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<LogisticsMsgBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<LogisticsMsgBean> response) {
                        getView().onLogisticsMsgLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept only through this override, since subscribe(Observer) returns void.
                        addDisposable(d);
                    }
                });
    }
}
