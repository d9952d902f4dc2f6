/*
 * General-purpose callbacks: two wrapped results, an Integer payload and a completion signal.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface CommonView extends BaseView {
    //处理结果
    void onResult1(BaseResponse<BaseBean> bean);

    void onResult2(BaseResponse<BaseBean> bean);

    void onIntegerLoaded(Integer data);

    /**
     * Takes no arguments, so it carries no data.
     */
    void onFinished();
}
