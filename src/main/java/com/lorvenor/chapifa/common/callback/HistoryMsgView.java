/*
 * Callback contract delivering the history message data as one unwrapped HistoryMsgBean.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HistoryMsgBean;

/**
 * 历史消息 View
 */
public interface HistoryMsgView extends BaseView {
    void onHistoryMsg(HistoryMsgBean bean);
}
