/*
 * A single callback passing a ShopManageDataBean to the view unwrapped.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopManageDataBean;

public interface ShopManageView extends BaseView {
    void onShopManageLoaded(ShopManageDataBean data);
}
