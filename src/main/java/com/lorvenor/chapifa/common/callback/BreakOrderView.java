/*
 * Callbacks for break-order screens, each receiving a full BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.BreakOrderBean;
import com.lorvenor.chapifa.bean.BreakOrderSendBean;

import java.util.List;

public interface BreakOrderView extends BaseView {
    void onBreakOrderResult(BaseResponse<BaseBean> bean);
    /**
     * Both list callbacks keep the list inside BaseResponse, unlike AdView's list callback, which
     * gets a bare List.
     */
    void onBreakOrderLoaded(BaseResponse<List<BreakOrderBean>> data);
    void onBreakOrderSendLoaded(BaseResponse<List<BreakOrderSendBean>> data);
}
