/*
 * One callback receiving a list of LastLogistBean inside a BaseResponse, so the implementer
 * unwraps the list itself.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.LastLogistBean;

import java.util.List;

public  interface LastLogisticsView extends BaseView {
    void onLogisticsResult(BaseResponse<List<LastLogistBean>> bean);
}
