/*
 * Chat callbacks: four numbered result hooks, an unwrapped GetMsgMsgBean, and a message list still
 * inside BaseResponse.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;

public interface ChatView extends BaseView {
    /**
     * All four numbered hooks have one signature; only the method name separates the answers.
     */
    void onChatResult1(BaseResponse<BaseBean> bean);
    void onChatResult2(BaseResponse<BaseBean> bean);
    void onChatResult3(BaseResponse<BaseBean> bean);
    void onChatResult4(BaseResponse<BaseBean> bean);

    void onMsgLoaded(GetMsgMsgBean data);

    void onChatListLoaded(BaseResponse<ChatMsgListBean> bean);
}
