/*
 * A single callback receiving a list of UnitBean entries inside a BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UnitBean;

import java.util.List;

//单位
public interface UnitView extends BaseView {
    void onUnitsLoaded(BaseResponse<List<UnitBean>> bean);
}
