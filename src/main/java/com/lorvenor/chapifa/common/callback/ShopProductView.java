/*
 * A single callback passing a ShopProductBean to the view unwrapped.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopProductBean;

public interface ShopProductView extends BaseView {
    void onShopProductLoaded(ShopProductBean data);
}
