/*
 * Handles bank cards for a BankCardView: listing a user's cards, adding and deleting one,
 * requesting an SMS for the user, and loading a list of banks. Each of the five methods sends one
 * ApiService request on the RxJava IO scheduler, observes it on the Android main thread and
 * forwards the result to a single view callback. Each also registers its Disposable through
 * addDisposable. The methods share no state besides the view and the service, so nothing here ties
 * loadBankSms to a later addUserBank call. The verification_code is simply sent as given.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.BankCardView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BankCardPresenter extends BasePresenter<BankCardView> {

    private final ApiService apiService;

    public BankCardPresenter(BankCardView mView) {
        super(mView);
        this.apiService = new ApiService();
    }

    /**
     * Only the list from getData reaches the view. The other four methods pass the whole response.
     */
    public void loadUserBankList(String userId) {
        apiService.getUserBankList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<CardListBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<CardListBean>> response) {
                        BankCardPresenter.this.getView().getUserBankList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BankCardPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The seven strings go to the service in the order they arrive. Swapping two of them at a call
     * site would not be caught by the compiler, since all share one type.
     */
    public void addUserBank(String user_id, String user_token, String bank_name, String bank_accounts,
                            String account_name, String bank_type, String verification_code) {
        apiService.addUserBank(user_id,user_token,bank_name,bank_accounts,account_name,bank_type,verification_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        BankCardPresenter.this.getView().addUserbank(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BankCardPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * Only user_id and id are sent. Unlike addUserBank, no token goes with this request.
     */
    public void deleteUserBank(String user_id, String id) {
        apiService.deleteUserBank(user_id,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        BankCardPresenter.this.getView().deluserBank(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BankCardPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The data is a plain String inside the BaseResponse, and the view receives the wrapper whole.
     */
    public void loadBankSms(String user_id) {
        apiService.getBankSms(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<String>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        BankCardPresenter.this.getView().getBandSMS(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BankCardPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The request carries no user values, and the whole list response goes to getchinabanks.
     */
    public void loadChinaBanks() {
        apiService.getChinaBanks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<BankInfoBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<BankInfoBean>> response) {
                        BankCardPresenter.this.getView().getchinabanks(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        BankCardPresenter.this.addDisposable(d);
                    }
                });
    }
}
