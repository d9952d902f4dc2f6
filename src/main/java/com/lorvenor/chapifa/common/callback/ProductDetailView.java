/*
 * Product detail callbacks: a wrapped result, an unwrapped ProductDetailBean, and tags inside
 * BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;

import java.util.List;

public interface ProductDetailView extends BaseView {
    void onProductResult(BaseResponse<BaseBean> bean);

    void onProductDetailLoaded(ProductDetailBean data);

    /**
     * The tags arrive as a List<String> inside BaseResponse, as in LiveRoomView.onLiveTagsLoaded.
     */
    void onProductTagsLoaded(BaseResponse<List<String>> bean);
}
