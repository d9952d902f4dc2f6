/*
 * After-sale callbacks: one gets a whole BaseResponse around a BaseBean, the other only the
 * UserAfterSaleDataBean payload.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.UserAfterSaleDataBean;

public interface AfterSaleView extends BaseView {
    void onAfterSaleResult(BaseResponse<BaseBean> bean);

    void onAfterSaleDataLoaded(UserAfterSaleDataBean data);
}
