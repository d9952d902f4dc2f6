/*
 * Loads home, settings, user and shop data from ApiService for a UserDataView. Each method
 * subscribes on Schedulers.io(), observes on the Android main thread and calls one view method on
 * success. Subscriptions are registered with addDisposable. The methods share only the api field
 * and read nothing another sets, so they can be called in any order or together.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.MeUserDataModel;
import com.lorvenor.chapifa.bean.SettingModel;
import com.lorvenor.chapifa.bean.UserShopDataModel;
import com.lorvenor.chapifa.bean.upDateUserDataModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.UserDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UserCenterPresenter extends BasePresenter<UserDataView> {

    /**
     * Every load method unwraps the response with getData() before calling the view. The exception
     * is loadUserInfo, which passes the whole response.
     */
    public UserCenterPresenter(UserDataView view) {
        super(view);
    }

    /**
     * Initialized before the constructor body runs, and it is the only state the load methods
     * share.
     */
    private final ApiService api = new ApiService();

    /**
     * Takes no parameters, so this class supplies no user identifier for the home request.
     */
    public void loadHomeData() {
        api.getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<HomeModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<HomeModel> response) {
                        getView().onHomeLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Like loadHomeData, it sends nothing, and each call issues a fresh request.
     */
    public void loadSetting() {
        api.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SettingModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<SettingModel> response) {
                        getView().onSettingLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Calls ApiService.updateUserData with a username and reports to onUserDataUpdated, even
     * though the method is named as a load.
     */
    public void loadUserInfo(String username) {
        api.updateUserData(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<upDateUserDataModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<upDateUserDataModel> response) {
                        getView().onUserDataUpdated(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe(Observer) returns void, so the Disposable is only reachable
                        // through this hook.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Keyed by token, whereas loadShopData is keyed by uid. The MeUserDataModel reaches the view
     * already unwrapped.
     */
    public void loadUserData(String token) {
        api.getUserData(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<MeUserDataModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MeUserDataModel> response) {
                        getView().onUserDataLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Sends uid and passes only the UserShopDataModel to onUserShopDataLoaded, so the view never
     * sees the wrapper.
     */
    public void loadShopData(String uid) {
        api.getUserShopData(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<UserShopDataModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<UserShopDataModel> response) {
                        getView().onUserShopDataLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
