/*
 * Callback contract with two BaseResponse<BaseBean> results and one unwrapped PointRegistBean;
 * onPointResult names BaseBean by its full package, which is the same type as the imported one.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

public interface PointRegistView2 extends BaseView {
  void onPointResult(BaseResponse<com.lorvenor.chapifa.bean.BaseBean> bean);
    void onPointRegist(PointRegistBean bean);
    void onPointAction(BaseResponse<BaseBean> bean);
}
