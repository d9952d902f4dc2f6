/*
 * A single callback handing an IntegralProductBean straight to the view, without a BaseResponse
 * wrapper.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.IntegralProductBean;

public interface IntegralProductView extends BaseView {
    void onIntegralProductLoaded(IntegralProductBean data);
}
