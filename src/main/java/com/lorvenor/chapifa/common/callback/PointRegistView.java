/*
 * Point-registration callbacks: an unwrapped PointRegistBean and two results still inside
 * BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.PointRegistBean;

public interface PointRegistView extends BaseView {
    void onPointRegistLoaded(PointRegistBean data);

    void onPointOpResult(BaseResponse<BaseBean> bean);

    /**
     * Same signature as HomeView and ResultView, so one method serves a class implementing several
     * of them.
     */
    void onBaseResult(BaseResponse<BaseBean> bean);
}
