/*
 * Live-room callbacks, thirteen in all. Every one receives the complete BaseResponse rather than a
 * bare payload, so each implementer unwraps the data itself.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;

import java.util.List;

public interface LiveRoomView extends BaseView {
    void onRoomCreated(BaseResponse<CreatRoomBean> bean);

    void onLiveInfoLoaded(BaseResponse<LiveInfoBean> bean);

    void onLiveStartInfoLoaded(BaseResponse<LiveStartInfoBean> bean);

    void onLiveListLoaded(BaseResponse<LiveListBean> bean);

    /**
     * Six hooks here share BaseResponse<BaseBean>: close, goods op, op, action, set and message.
     * Which method is called is the only thing separating those outcomes.
     */
    void onLiveCloseResult(BaseResponse<BaseBean> bean);

    /**
     * The goods list stays inside the wrapper.
     */
    void onLiveGoodsLoaded(BaseResponse<List<LiveGoodsBean>> bean);

    void onLiveGoodsOpResult(BaseResponse<BaseBean> bean);

    /**
     * The Integer payload also stays wrapped.
     */
    void onLiveCountResult(BaseResponse<Integer> bean);

    void onLiveOpResult(BaseResponse<BaseBean> bean);

    void onLiveActionResult(BaseResponse<BaseBean> bean);

    void onLiveSetResult(BaseResponse<BaseBean> bean);

    /**
     * Tags arrive as a List<String> inside BaseResponse, the same shape as ProductDetailView's tag
     * callback.
     */
    void onLiveTagsLoaded(BaseResponse<List<String>> bean);

    void onLiveMessageResult(BaseResponse<BaseBean> bean);
}
