/*
 * Callback contract delivering user order data as a BaseResponse wrapping one UserOrderBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UserOrderBean;

/**
 * 用户订单列表 View
 */
public interface UserOrderListView extends BaseView {
    void userorderlist(BaseResponse<UserOrderBean> bean);
}
