/*
 * Minimal contract: BaseView plus one onBaseResult taking BaseResponse<BaseBean>, the signature
 * HomeView and PointRegistView also declare.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;

public interface ResultView extends BaseView {
    void onBaseResult(BaseResponse<BaseBean> bean);
}
