/*
 * Shop banner callbacks: three wrapped BaseBean results and one bare list.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopBannerListBean;

import java.util.List;

public interface ShopBannerView extends BaseView {
    void onBannerResult(BaseResponse<BaseBean> bean);

    /**
     * The list comes without a BaseResponse, while the other three hooks keep theirs.
     */
    void onBannerListLoaded(List<ShopBannerListBean> data);

    void onBannerOpResult(BaseResponse<BaseBean> bean);

    void onBannerSortResult(BaseResponse<BaseBean> bean);
}
