/*
 * Red-packet detail callbacks. All six receive the full BaseResponse, carrying info, Hb info,
 * ZuLi, share-apply data or a plain BaseBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.HbInfoBean;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.bean.RedPacketInfoBean;
import com.lorvenor.chapifa.bean.ShareApplyBean;

public  interface RedPacketDetailView extends BaseView {
    /**
     * This and onRedPacketOpResult share BaseResponse<BaseBean>, so only the method called
     * separates the two answers.
     */
    void onRedPacketResult(BaseResponse<BaseBean> data);
    void onRedPacketInfoLoaded(BaseResponse<RedPacketInfoBean> data);
    void onHbInfoLoaded(BaseResponse<HbInfoBean> data);
    void onRedPackZuLiLoaded(BaseResponse<RedPackZuLiBean> data);
    void onShareApplyLoaded(BaseResponse<ShareApplyBean> data);
    void onRedPacketOpResult(BaseResponse<BaseBean> data);
}
