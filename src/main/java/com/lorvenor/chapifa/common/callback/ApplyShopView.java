/*
 * Callbacks for applying for a shop. All five receive the complete BaseResponse, carrying
 * application data, the no-pay case, the annual fee, WxPayBean parameters or a plain string.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AnnualFeeBean;
import com.lorvenor.chapifa.bean.ApplyShopNoPayBean;
import com.lorvenor.chapifa.bean.AppyShopBean;
import com.lorvenor.chapifa.bean.WxPayBean;

public interface ApplyShopView extends BaseView {
    void onAppyShopLoaded(BaseResponse<AppyShopBean> bean);

    void onApplyShopNoPayLoaded(BaseResponse<ApplyShopNoPayBean> bean);

    void onAnnualFeeLoaded(BaseResponse<AnnualFeeBean> bean);

    void onWxPayLoaded(BaseResponse<WxPayBean> bean);

    void onPayStringResult(BaseResponse<String> bean);
}
