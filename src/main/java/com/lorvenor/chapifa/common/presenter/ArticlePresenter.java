/*
 * Sends three article requests through ApiService and hands each answer to the ArticleView on the
 * Android main thread. Each public method builds the same RxJava chain: the request runs on
 * Schedulers.io(), results are observed on the main thread, and an anonymous ResponseObserver
 * forwards the success value to one view callback. Only onSuccess and onSubscribe are overridden,
 * so any error handling comes from ResponseObserver itself. The methods share no state except the
 * api field, so they can be called in any order or at the same time.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.ArticleView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 文章相关 Presenter 层
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

    public ArticlePresenter(ArticleView view) {
        super(view);
    }

    /**
     * Java runs this initializer after super(view) returns and before the rest of the constructor
     * body. It is declared below the constructor, but it is still set before any request method
     * can run.
     */
    private final ApiService api = new ApiService();

    /**
     * 文章操作
     */
    public void submitArticleAction(String uid, String flag) {
        // The whole BaseResponse reaches onArticleResult. The two loaders below unwrap theirs with
        // getData() and pass only the payload.
        api.submitArticleAction(uid, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<BaseBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseBean> response) {
                        getView().onArticleResult(response);
                    }

                    // subscribe(Observer) returns nothing, so this callback is the only place the
                    // request's Disposable can be caught. It is handed to addDisposable from
                    // BasePresenter, and super is not called.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 文章分类
     */
    public void loadClassifies() {
        api.getClassifies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ClassifyModel>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ClassifyModel> response) {
                        // Only the ClassifyModel payload reaches the view, so the view never sees
                        // the BaseResponse wrapper for this call.
                        getView().onClassifyLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 文章列表
     */
    public void loadArticles(String uid, String cid, String length, String page) {
        // uid, cid, length and page are forwarded in this order, all as strings. No paging
        // arithmetic happens here, so the caller keeps the page counter.
        api.getArticles(uid, cid, length, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ArticleListBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ArticleListBean> response) {
                        getView().onArticleListLoaded(response.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


}
