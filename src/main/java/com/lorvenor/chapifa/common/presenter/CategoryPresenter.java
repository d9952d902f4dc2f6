/*
 * Fetches the root category list and hands its data to CategoryView.getCategorylist. The request
 * is made on the io scheduler and observed on the Android main thread, and its Disposable is
 * registered with BasePresenter.
 */
package com.lorvenor.chapifa.common.presenter;

import com.lorvenor.chapifa.base.BasePresenter;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.ResponseObserver;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.api.ApiService;
import com.lorvenor.chapifa.common.callback.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The root product categories.
 */
public class CategoryPresenter extends BasePresenter<CategoryView> {
    private final ApiService api = new ApiService();

    public CategoryPresenter(CategoryView view) {
        super(view);
    }

    /**
     * Each call starts a fresh request with no arguments; overlapping calls are not merged, so the
     * view may receive the list more than once.
     */
    public void loadCategories() {
        api.getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ClassifyBean>>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ClassifyBean> response) {
                        // The view gets only the payload from getData, not the response wrapper.
                        CategoryPresenter.this.getView().getCategorylist(response.getData());
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        CategoryPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
