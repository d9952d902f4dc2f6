/*
 * Drives an AdPromoteView through six kinds of request: listing ads, paging promoted items,
 * submitting a promote action, loading sample pictures, and submitting or deleting an ad order.
 * Each of the six methods issues one ApiService request, runs it on the RxJava IO scheduler,
 * observes it on the Android main thread and sends the result to a single view callback. Every
 * method registers its subscription's Disposable with the base presenter through addDisposable.
 * loadAdList and loadBabyPromotes hand the view only the unwrapped data, while the other four pass
 * the full BaseResponse.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SamplePictureBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.AdPromoteView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AdPresenter extends BasePresenter<AdPromoteView> {

    /**
     * One service instance per presenter, shared by all six requests.
     */
    private final ApiService apiService;

    public AdPresenter(AdPromoteView callback) {
        super(callback);
        this.apiService = new ApiService();
    }

    /**
     * Takes no arguments, so the request carries no user or paging values.
     */
    public void loadAdList() {
        apiService.getAdList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<AdListBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<AdListBean>> response) {
                        AdPresenter.this.getView().onAdList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The presenter keeps no paging state, so the caller supplies the offset for each page. The
     * offset is sent as a string after user_id and token.
     */
    public void loadBabyPromotes(String user_id, String token, String offset) {
        apiService.getBabyPromotes(
                user_id,token,offset
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BabyPromoteListBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BabyPromoteListBean> response) {
                        AdPresenter.this.getView().onBabyPromoteList(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * url and price go to the service as given. No parsing or range check on price happens here.
     */
    public void submitPromoteAction(String url, String price) {
        apiService.submitPromoteAction(
                url,price
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        AdPresenter.this.getView().onAdActionDone(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }

    public void loadSamplePictures(String product_id) {
        apiService.getSamplePictures(
                product_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<List<SamplePictureBean>>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<List<SamplePictureBean>> response) {
                        // The full response goes to the view, so it receives the wrapper around
                        // the picture list rather than the bare list.
                        AdPresenter.this.getView().onSamplePictures(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The SubmitAdOrderBean result stays inside its BaseResponse when it reaches
     * onAdOrderSubmitted.
     */
    public void submitAdOrder(String ad_id) {
        apiService.submitAdOrder(
                ad_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<SubmitAdOrderBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<SubmitAdOrderBean> response) {
                        AdPresenter.this.getView().onAdOrderSubmitted(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * The outcome of the delete is reported through onAdStatusChanged with the whole response.
     */
    public void deleteAdOrder(String ad_id) {
        apiService.deleteAdOrder(
                ad_id
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onNext(BaseResponse<BaseBean> response) {
                        AdPresenter.this.getView().onAdStatusChanged(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        AdPresenter.this.addDisposable(d);
                    }
                });
    }



}
