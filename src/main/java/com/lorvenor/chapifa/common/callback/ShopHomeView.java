/*
 * Shop home callbacks: three unwrapped beans for home, products and shop info, plus three wrapped
 * results.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopHomeBean;
import com.lorvenor.chapifa.bean.ShopHomeProductBean;
import com.lorvenor.chapifa.bean.ShopInfoBean;

public  interface ShopHomeView extends BaseView {
    void onShopHomeLoaded(ShopHomeBean data);

    void onShopHomeProductLoaded(ShopHomeProductBean data);

    void onShopInfoLoaded(ShopInfoBean data);

    /**
     * The three numbered hooks share BaseResponse<BaseBean>; which one is called is the only thing
     * telling them apart.
     */
    void onShopResult1(BaseResponse<BaseBean> bean);

    void onShopResult2(BaseResponse<BaseBean> bean);

    void onShopResult3(BaseResponse<BaseBean> bean);
}
