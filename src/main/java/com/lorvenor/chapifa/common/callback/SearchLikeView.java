/*
 * Search callbacks. Both deliver bare lists without a BaseResponse wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;

import java.util.List;

public interface SearchLikeView extends BaseView {
    void onSearchLikeLoaded(List<SearchLikeModel> data);
    /**
     * Receives the nested HomeProductsModel.ListBean items directly, not the enclosing
     * HomeProductsModel.
     */
    void onSearchProductsLoaded( List<HomeProductsModel.ListBean> data);
}
