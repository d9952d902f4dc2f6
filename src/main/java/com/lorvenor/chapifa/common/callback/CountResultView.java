/*
 * A single callback receiving an Integer result still wrapped in BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;

public interface CountResultView extends BaseView {
    void onCountResult(BaseResponse<Integer> data);
}
