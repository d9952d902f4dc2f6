/*
 * Callback contract for the daily shop screen, receiving the shop list, the tab data and a store
 * ad as three separate, unwrapped beans.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.bean.DailyGoodShopTabBean;
import com.lorvenor.chapifa.bean.StoreAdBean;

public interface DailyShopView extends BaseView {
    void onDailyShopList(DailyGoodShopListBean bean);
    void onDailyShopTabs(DailyGoodShopTabBean bean);
    void onStoreAd(StoreAdBean bean);
}
