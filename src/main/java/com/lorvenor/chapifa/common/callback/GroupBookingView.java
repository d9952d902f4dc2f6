/*
 * Callback contract for group booking and its orders; every method receives a BaseResponse wrapper
 * rather than a bare bean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;

import java.util.List;

/**
 * 拼团/订单 相关 View
 */
public interface GroupBookingView extends BaseView {
    /**
     * This method and onGroupBookingUpdate share the GroupBookingBean payload type, so the two
     * booking results are told apart only by the method called.
     */
    void onGroupBooking(BaseResponse<GroupBookingBean> bean);
    void onGroupBookingUpdate(BaseResponse<GroupBookingBean> bean);
    /**
     * Joining and cancelling a group both yield a generic BaseBean payload.
     */
    void onGroupJoined(BaseResponse<BaseBean> bean);
    void onGroupCancelled(BaseResponse<BaseBean> bean);
    void onGroupBookList(BaseResponse<List<GroupBookListBean>> bean);
    void onStrictRecommend(BaseResponse<List<StrictRecommendBean>> bean);
    void onOrderPreview(BaseResponse<OrderSubmitPreviewBean> bean);
    void onGroupOrderSubmitted(BaseResponse<GroupOrderSubmitBean> bean);
    void onPintuanDetail(BaseResponse<PintuanDetailBean> bean);
}
