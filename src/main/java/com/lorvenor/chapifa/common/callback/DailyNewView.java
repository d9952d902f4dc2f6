/*
 * Callback contract delivering the daily-new data wrapped in a BaseResponse whose payload is a
 * DailyNewBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.DailyNewBean;

/**
 * 数据展示
 */
public interface DailyNewView extends BaseView {
    void onDailyNew(BaseResponse<DailyNewBean> mPageBean);
}
