/*
 * Red-packet list callbacks: an unwrapped list bean, a wrapped result, and an unwrapped payment
 * bean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HongBaoListBean;
import com.lorvenor.chapifa.bean.RedPagePayBean;

public interface RedPacketListView extends BaseView {
    void onHongBaoListLoaded(HongBaoListBean data);

    /**
     * The payload type is Object, so any typed use of the data needs a cast.
     */
    void onRedPageResult(BaseResponse<Object> data);

    void onRedPagePaid(RedPagePayBean data);
}
