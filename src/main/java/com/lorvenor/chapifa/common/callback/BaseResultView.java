/*
 * Generic callback contract: its single method receives a BaseResponse whose payload type is
 * BaseBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

/**
 * 通用结果展示接口
 */
public interface BaseResultView extends BaseView {
    void onResult(BaseResponse<BaseBean> bean);
}
