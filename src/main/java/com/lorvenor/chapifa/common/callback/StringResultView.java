/*
 * A single callback receiving a String payload still wrapped in BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;

public interface StringResultView extends BaseView {
    void onStringResult(BaseResponse<String> data);
}
