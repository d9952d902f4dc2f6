/*
 * Callback contract for ad-order screens: the order result arrives wrapped as
 * BaseResponse<BaseBean>, while the order list arrives as a bare AdOrderListBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.bean.BaseBean;

/**
 * 广告订单 View
 */
public interface AdOrderView extends BaseView {
    void onAdOrderResult(BaseResponse<BaseBean> bean);
    void onAdOrderList(AdOrderListBean bean);
}
