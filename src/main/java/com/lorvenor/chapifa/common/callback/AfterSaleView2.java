/*
 * Callback contract delivering one after-sale result as an unwrapped AfterSaleBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.AfterSaleBean;

/**
 * 售后 View
 */
public interface AfterSaleView2 extends BaseView {
    void onAfterSale(AfterSaleBean bean);
}
