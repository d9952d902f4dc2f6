/*
 * Callback contract with two unwrapped results: finance data as a FinanceBean, and the
 * onUserOrderStats result as a UuserOrderStjBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.FinanceBean;
import com.lorvenor.chapifa.bean.UuserOrderStjBean;

/**
 * 数据展示
 */
public interface FinanceView extends BaseView {
    void onFinance(FinanceBean financeBean);

    void onUserOrderStats(UuserOrderStjBean bean);
}
