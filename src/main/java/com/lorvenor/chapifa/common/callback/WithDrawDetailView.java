/*
 * Callback contract delivering one withdrawal detail wrapped as BaseResponse<WithDrawDetalBean>.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.WithDrawDetalBean;

/**
 * 数据展示
 */
public interface WithDrawDetailView extends BaseView {
    void onWithdrawDetail(BaseResponse<WithDrawDetalBean> data);
}
