/*
 * Callback contract with a single method receiving a BaseResponse that carries a BaseBean payload.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

/**
 * 简单结果处理接口
 */
public interface SimpleResultView extends BaseView {
    void onSimpleResult(BaseResponse<BaseBean> bean);
}
