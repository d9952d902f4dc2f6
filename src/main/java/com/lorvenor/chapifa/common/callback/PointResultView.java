/*
 * Point callbacks: two wrapped BaseBean results and one unwrapped PointRegistBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

 public interface PointResultView extends BaseView {
    void onPointResult(BaseResponse<BaseBean> bean);

    void onPointRegistResult(BaseResponse<BaseBean> bean);

    /**
     * Identical to PointRegistView.onPointRegistLoaded, so one implementation satisfies both
     * interfaces.
     */
    void onPointRegistLoaded(PointRegistBean data);
}
