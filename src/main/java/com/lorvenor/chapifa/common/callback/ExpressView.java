/*
 * A single callback receiving a list of ExpressBean entries inside a BaseResponse, not as a bare
 * list.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ExpressBean;

import java.util.List;

public   interface ExpressView extends BaseView {
    void onExpressResult(BaseResponse<List<ExpressBean>> bean);
}
