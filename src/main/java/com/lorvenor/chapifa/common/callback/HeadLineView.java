/*
 * Callback contract for headline features: the pay and action results arrive wrapped in
 * BaseResponse, while the apply, list and order-list results arrive as unwrapped beans.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HeadLineApplyBean;
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.bean.HeadLinePayBean;

/**
 * 头条相关接口
 */
public interface HeadLineView extends BaseView {
    /**
     * The pay result is the only one here that keeps a typed payload inside BaseResponse.
     */
    void onHeadLinePay(BaseResponse<HeadLinePayBean> bean);
    void onHeadLineApply(HeadLineApplyBean bean);
    void onHeadLineList(HeadLineListBean bean);
    void onHeadLineOrders(HeadLineOrderListBean bean);
    void onHeadLineAction(BaseResponse<BaseBean> bean);
}
