/*
 * System message callbacks: one wrapped BaseBean result and one SystemMsgBean delivered bare.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.SystemMsgBean;

public interface SystemMsgView extends BaseView {
    void onSystemMsgResult(BaseResponse<BaseBean> bean);
    void onSystemMsgLoaded(SystemMsgBean data);
}
