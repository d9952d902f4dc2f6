/*
 * Reads and sends the shop verification papers for StoreApproveView. loadStoreApprove unwraps the
 * model with getData for onStoreApproveLoaded, while submitApprove passes the full response to
 * onStoreResult. Both run their request on the io scheduler, observe the reply on the Android main
 * thread, and register the Disposable with BasePresenter through addDisposable.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.StoreApproveView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The shop's verification papers: reading what was sent and sending them.
 */
public class StoreApprovePresenter extends BasePresenter<StoreApproveView> {
    /**
     * This presenter has its own ApiService instance, not shared with the other presenters shown.
     */
    private final ApiService api = new ApiService();

    public StoreApprovePresenter(StoreApproveView view) {
        super(view);
    }

    /**
     * Fetches what the server holds for the given userId; the view gets only the model from
     * getData, so a null from getData reaches it unchanged.
     */
    public void loadStoreApprove(String userId) {
        api.getStoreApprove(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<StoreApproveModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreApproveModel> response) {
                        StoreApprovePresenter.this.getView().onStoreApproveLoaded(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        StoreApprovePresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * photos is the JSON list of the shop photos' addresses.
     */
    public void submitApprove(String shopType, String userId, String realName, String idCard,
                              String idCardPic1, String idCardPic2, String handheldIdCardPic,
                              String companyName, String creditCode, String businessLicensePic,
                              String foodLicensePic, String photos, String address) {
        // Thirteen strings are forwarded positionally in the order they arrive. All are String, so
        // a swapped pair such as idCardPic1 and idCardPic2 compiles unnoticed. No field is checked
        // for null or empty before sending.
        api.submitStoreApprove(shopType, userId, realName, idCard, idCardPic1, idCardPic2,
                        handheldIdCardPic, companyName, creditCode, businessLicensePic, foodLicensePic,
                        photos, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        // The full response goes to onStoreResult, so the view can read the
                        // wrapper as well as its data.
                        StoreApprovePresenter.this.getView().onStoreResult(response);
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        StoreApprovePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
