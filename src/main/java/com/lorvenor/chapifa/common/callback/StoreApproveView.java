/*
 * Store approval callbacks: one result still inside BaseResponse, and a StoreApproveModel
 * delivered bare.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.StoreApproveModel;

public interface StoreApproveView extends BaseView {
    void onStoreResult(BaseResponse<BaseBean> bean);
    void onStoreApproveLoaded(StoreApproveModel data);
}
