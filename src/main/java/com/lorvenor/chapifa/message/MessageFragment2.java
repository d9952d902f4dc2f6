/*
 * Shows the user's conversation list and keeps the unread total in step with it. Each row action
 * and the clear button go through the presenter. Each successful result callback calls loadList,
 * so the list and total are rebuilt from the server after every change. onChatListLoaded converts
 * the reply into the adapter's bean type and sums the unread counts. It stores the sum in
 * BadgeManager, then notifies the listener if one is set and otherwise writes the sum into the
 * title.
 */
package com.lorvenor.chapifa.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.ChatMsgListFModel;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.common.adapter.ChatMsgAdapter;
import com.lorvenor.chapifa.common.callback.ChatView;
import com.lorvenor.chapifa.common.presenter.ChatPresenter;
import com.lorvenor.chapifa.common.utils.BadgeManager;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.message.IM.ChatActivity;

import java.util.List;

/**
 * The message tab: the user's conversations from ChatPresenter shown by ChatMsgAdapter. Tapping a
 * row marks it read and opens it in ChatActivity, its pin button pins or unpins it, its delete
 * button deletes it, "清空" clears them all; each reloads the list.
 * The total unread count goes to BadgeManager and the UnreadListener (the tab badge).
 */
public class MessageFragment2 extends BaseFragment implements ChatView {

    /** Told when the unread total may have changed; the count is in BadgeManager. */
    public interface UnreadListener {
        void onNewMessage();
    }

    /**
     * When set, onChatListLoaded calls this instead of updateUnreadCount, so the title then
     * changes only if the listener calls updateUnreadCount.
     */
    private UnreadListener unreadListener;
    private ChatPresenter presenter;
    private ChatMsgAdapter adapter;
    private TextView titleText;
    private View emptyView;

    public static MessageFragment2 newInstance(int type) {
        MessageFragment2 fragment = new MessageFragment2();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setUnreadListener(UnreadListener listener) {
        this.unreadListener = listener;
    }

    /** Shows the unread total in the title. */
    public void updateUnreadCount(int count) {
        // Before initView there is no title view and the count is dropped. For example, 3 gives
        // the label with "(3)", while 0 or less gives the plain label.
        if (titleText != null) {
            titleText.setText(count > 0 ? "消息(" + count + ")" : "消息");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message2;
    }

    @Override
    protected void initView(View view) {
        presenter = new ChatPresenter(this);
        titleText = view.findViewById(R.id.tv_title);
        titleText.setText("消息");
        emptyView = View.inflate(getContext(), R.layout.layout_shop_null_data, null);
        RecyclerView listView = view.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatMsgAdapter() {
            {
                // Makes the adapter draw the conversation row layout.
                mLayoutResId = R.layout.item_chat_msg;
            }
        };
        listView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View v, int position) {
                // The rid identifies the conversation for every action here, and it is also passed
                // to ChatActivity as the partner id.
                ChatMsgListFModel.DataBean.ListBean item = adapter.getData().get(position);
                if (v.getId() == R.id.tv_delete) {
                    presenter.deleteChatMessage(item.getRid(), UserUtils.getUserId());
                } else if (v.getId() == R.id.tv_top) {
                    // Sends the flipped flag, so a pinned row gets unpinned and an unpinned one
                    // gets pinned.
                    presenter.topChat(item.getRid(), UserUtils.getUserId(), !item.isIsTop());
                } else if (v.getId() == R.id.ly_parent) {
                    // Marked read before opening. onChatResult1 then reloads the list, so this
                    // row's unread count and the badge drop.
                    presenter.markMessageRead(item.getRid(), UserUtils.getUserId());
                    // A row whose isservice value is 1 opens as a service chat. Any other value
                    // opens a normal one.
                    startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("toUserId", item.getRid())
                            .putExtra("name", item.getNickname()).putExtra("head_img", item.getHead_url())
                            .putExtra("shopName", item.getShopName()).putExtra("isService", item.getIsservice() == 1));
                }
            }
        });
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored user id the clear button does nothing.
                if (!TextUtils.isEmpty(UserUtils.getUserId())) {
                    presenter.clearChatHistory(UserUtils.getUserId());
                }
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // The first list load waits until the fragment's lazy load hook fires.
        loadList();
    }

    private void loadList() {
        // Without a stored user id no request is made and the list keeps its last contents.
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            presenter.loadChatList(UserUtils.getUserId());
        }
    }

    @Override
    public void onChatListLoaded(BaseResponse<ChatMsgListBean> response) {
        if (response.getCode() != 0) {
            ToastUtils.show(response.getMsg());
            return;
        }
        // A null payload gives null rows. The JSON round trip below copies fields by name into the
        // adapter's bean type, and Gson turns null into "null" and back into null.
        List<ChatMsgListBean.ListBean> rows = response.getData() == null ? null : response.getData().getList();
        // The adapter binds the same conversation fields under its own bean type.
        List<ChatMsgListFModel.DataBean.ListBean> list = new Gson().fromJson(new Gson().toJson(rows),
                new TypeToken<List<ChatMsgListFModel.DataBean.ListBean>>() { }.getType());
        adapter.setNewData(list);
        if (list == null || list.isEmpty()) {
            // The no-data view is set only when the converted list is null or empty.
            adapter.setEmptyView(emptyView);
        }
        // For example, rows with 2, 0 and 5 unread give a total of 7.
        int unread = 0;
        if (list != null) {
            for (ChatMsgListFModel.DataBean.ListBean row : list) {
                unread += row.getUnreadcount();
            }
        }
        // BadgeManager stores the total before anyone is told, so the listener can read it from
        // there.
        BadgeManager.getInstance().setBadgeCount(unread);
        if (unreadListener != null) {
            unreadListener.onNewMessage();
        } else {
            updateUnreadCount(unread);
        }
    }

    /** A conversation was marked read. */
    @Override
    public void onChatResult1(BaseResponse<BaseBean> response) {
        // Only a successful mark-read reloads the list. A failure is silent.
        if (response.getCode() == 0) {
            loadList();
        }
    }

    /** A conversation was deleted, pinned or unpinned. */
    @Override
    public void onChatResult2(BaseResponse<BaseBean> response) {
        // Every delete, pin or unpin result shows the server message, but only success reloads.
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) {
            loadList();
        }
    }

    /** The conversations were cleared. */
    @Override
    public void onChatResult4(BaseResponse<BaseBean> response) {
        // After a successful clear the reload brings back the server's remaining list, if any.
        ToastUtils.show(response.getMsg());
        if (response.getCode() == 0) {
            loadList();
        }
    }

    /** Reporting is not offered on this list. */
    @Override
    public void onChatResult3(BaseResponse<BaseBean> response) {
    }

    @Override
    public void onMsgLoaded(GetMsgMsgBean data) {
    }

    @Override
    public void onDestroyView() {
        // Detached before super so late presenter results do not touch the destroyed views.
        presenter.detachView();
        super.onDestroyView();
    }
}
