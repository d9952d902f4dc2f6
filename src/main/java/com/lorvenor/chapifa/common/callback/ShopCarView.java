package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopCarListBean;

/**
 * The cart list comes wrapped. onShopCarMessage gets a bare String.
 */
public interface ShopCarView extends BaseView{
    void onShopCarLoaded(BaseResponse<ShopCarListBean> data);
    void onShopCarMessage(String s);
}
