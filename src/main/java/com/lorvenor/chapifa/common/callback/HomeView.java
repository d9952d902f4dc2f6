/*
 * Home screen callbacks: three get unwrapped models, and onBaseResult gets a full BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.bean.HomeProductsModel;

public interface HomeView extends BaseView {
    void onHomeLoaded(HomeModel data);

    /**
     * Takes a HomeClassifyBean, while ArticleView's method of the same name takes a ClassifyModel.
     * A class implementing both ends up with two overloads.
     */
    void onClassifyLoaded(HomeClassifyBean data);

    void onBaseResult(BaseResponse<BaseBean> bean);

    void onHomeProductsLoaded(HomeProductsModel data);
}
