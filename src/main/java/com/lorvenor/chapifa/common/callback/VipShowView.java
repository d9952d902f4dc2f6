/*
 * Callback contract delivering the VIP display data wrapped as BaseResponse<VipShowBean>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.VipShowBean;

/**
 * vip的展示
 */
public interface VipShowView extends BaseView {
    void onVipShow(BaseResponse<VipShowBean> bean);
}
