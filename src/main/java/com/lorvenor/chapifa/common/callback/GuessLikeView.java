/*
 * Callback contract for recommendation and chat lists: the guess-like and chat-shop lists arrive
 * wrapped in BaseResponse, while the chat-help list arrives as a plain List.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.GuessLikeListBean;

import java.util.List;

/**
 * 猜你喜欢 View
 */
public interface GuessLikeView extends BaseView {
    void onGuessLikeList(BaseResponse<List<GuessLikeListBean>> bean);
    void onChatHelpList(List<ChatHelpBean> bean);
    void onChatShopList(BaseResponse<List<ChatShopNewBean>> bean);
}
