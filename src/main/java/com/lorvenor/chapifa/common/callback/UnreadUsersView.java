/*
 * Callback contract delivering unread users as a List of UsersUnreadBean inside one BaseResponse,
 * not as a bare list.
 */
package com.lorvenor.chapifa.common.callback;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.UsersUnreadBean;

import java.util.List;

/**
 * 数据展示
 */
public interface UnreadUsersView extends BaseView {
    void onUnreadUsers(BaseResponse<List<UsersUnreadBean>> mBaseBean);
}
