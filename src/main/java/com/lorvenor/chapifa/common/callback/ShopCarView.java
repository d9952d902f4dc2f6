package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopCarListBean;

/**
 * The cart list comes wrapped. So does the answer to an add (onShopCarMessage): its code tells a refusal.
 */
public interface ShopCarView extends BaseView{
    void onShopCarLoaded(BaseResponse<ShopCarListBean> data);
    void onShopCarMessage(BaseResponse<BaseBean> response);
}
