/*
 * One callback getting a NewProductTryBean still inside its BaseResponse, leaving the unwrapping
 * to the implementer.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.NewProductTryBean;

public  interface NewProductTryView extends BaseView {
    void onNewProductTryResult(BaseResponse<NewProductTryBean> bean);
}
