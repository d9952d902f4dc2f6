/*
 * Payment callbacks. All three receive full BaseResponse objects: a WxPayBean, a string, and a
 * list of PayTypeBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.PayTypeBean;
import com.lorvenor.chapifa.bean.WxPayBean;

import java.util.List;

public  interface PayView extends BaseView {
    void onPayWxResult(BaseResponse<WxPayBean> bean);

    /**
     * Has the same parameter type as ApplyShopView.onPayStringResult but a different name, so a
     * class implementing both keeps two separate methods.
     */
    void onPayStringResult2(BaseResponse<String> bean);

    void onPayTypesLoaded(BaseResponse<List<PayTypeBean>> bean);
}
