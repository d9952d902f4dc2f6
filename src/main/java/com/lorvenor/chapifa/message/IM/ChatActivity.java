/*
 * Runs one conversation, merging history fetched once with live socket traffic into one message
 * list. initData reads the extras and picks the title: the shop name, else the name, else the
 * service label. It then asks the presenter for history when a partner id was given, and opens the
 * socket for the logged-in user. History from onMsgLoaded is put in front of whatever arrived
 * meanwhile, and the conversation is then marked read. send and receive both append through
 * addMessage.
 */
package com.lorvenor.chapifa.message.IM;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.bean.GetMsgMsgBean;
import com.lorvenor.chapifa.common.callback.ChatView;
import com.lorvenor.chapifa.common.presenter.ChatPresenter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.websocket.WebSocketClient;
import com.lorvenor.chapifa.common.websocket.WebSocketManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One chat (customer service from the Me page, or a shop). Extras: "shopid", "toUserId", "type",
 * "name", "head_img", "shopNo", "shopName", "isService", "serviceType". The earlier messages come
 * through ChatPresenter.loadMessage (keyed by the other user's id), which are then marked read; new
 * messages go and come as JSON text over the shared web socket (WebSocketManager), at
 * ws://chat.shop.example/chat?userid=..., which the chapifa.server setting redirects like every
 * app host.
 */
public class ChatActivity extends BaseActivity implements ChatView {
    /**
     * Base address of the chat socket. initData appends the logged-in user's id as the "userid"
     * query parameter.
     */
    static final String CHAT_URL = "ws://chat.shop.example/chat";

    private ChatPresenter presenter;
    private String toUserId;
    private String shopId;
    private String type;
    private String name;
    private boolean isService;
    private int serviceType;
    private EditText messageEdit;
    private RecyclerView messageRecycler;
    /**
     * The adapter is given this list by reference. Changes are made to it in place and followed by
     * notifyDataSetChanged, not setNewData.
     */
    private final List<GetMsgMsgBean.ListBean> messages = new ArrayList<>();
    private BaseQuickAdapter<GetMsgMsgBean.ListBean, BaseViewHolder> adapter;
    private WebSocketClient client;
    /**
     * Chosen once in initData from the extras.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra("shopid");
        toUserId = getIntent().getStringExtra("toUserId");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        String shopName = getIntent().getStringExtra("shopName");
        isService = getIntent().getBooleanExtra("isService", false);
        serviceType = getIntent().getIntExtra("serviceType", 0);
        // For example, an empty shop name with name "A" gives "A", and both empty gives the
        // service label.
        title = !TextUtils.isEmpty(shopName) ? shopName : (TextUtils.isEmpty(name) ? "客服" : name);

        messageRecycler = findViewById(R.id.rv_msg);
        messageRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GetMsgMsgBean.ListBean, BaseViewHolder>(R.layout.item_buyer_row, messages) {
            @Override
            protected void convert(BaseViewHolder helper, GetMsgMsgBean.ListBean item) {
                // Rows are told apart only by sender id. The user's own messages are labelled as
                // self. Others get the service label in a service chat or when no name was passed,
                // and the partner's name otherwise.
                boolean mine = TextUtils.equals(item.getFromuserid(), UserUtils.getUserId());
                helper.setGone(R.id.iv_row_pic, false);
                helper.setText(R.id.tv_row_title, mine ? "我" : (isService || TextUtils.isEmpty(name) ? "客服" : name));
                helper.setText(R.id.tv_row_content, item.getContent());
            }
        };
        messageRecycler.setAdapter(adapter);
        messageEdit = findViewById(R.id.et_msg);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                send(messageEdit.getText().toString().trim());
            }
        });

        presenter = new ChatPresenter(this);
        // Without a partner id no history is loaded, and the list starts with live messages only.
        if (!TextUtils.isEmpty(toUserId)) {
            presenter.loadMessage(toUserId);
        }
        // The socket opens whether or not history was requested. Its open, close and failure
        // events are ignored, so a dropped connection only shows up as a failed send.
        client = WebSocketManager.connect(CHAT_URL + "?userid=" + UserUtils.getUserId(), new WebSocketClient.Listener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onMessage(String text) {
                receive(text);
            }

            @Override
            public void onClosed(int code, String reason) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /** Sends a text message; an empty one is not sent. */
    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // With org.json, put with a null value removes the key, so extras that were not passed are
        // left out of the sent message.
        JSONObject json = new JSONObject();
        try {
            json.put("fromuserid", UserUtils.getUserId());
            json.put("touserid", toUserId);
            json.put("shopid", shopId);
            json.put("type", type);
            json.put("isService", isService);
            json.put("serviceType", serviceType);
            json.put("content", content);
        } catch (JSONException e) {
            return;
        }
        // The message is added locally only after the socket accepts it. A failed send shows a
        // toast and keeps the text in the box for another try.
        if (client == null || !client.send(json.toString())) {
            ToastUtils.show("发送失败");
            return;
        }
        GetMsgMsgBean.ListBean message = new GetMsgMsgBean.ListBean();
        message.setFromuserid(UserUtils.getUserId());
        message.setContent(content);
        addMessage(message);
        messageEdit.setText("");
    }

    /**
     * Shows a message that came over the socket when it is from the other side of this chat: in a
     * service chat (addressed with the user's own id) every one not from the user is the service's.
     */
    private void receive(String text) {
        try {
            JSONObject json = new JSONObject(text);
            String from = json.optString("fromuserid");
            // This also keeps traffic from other conversations on the shared socket off this
            // screen. For example, in a shop chat a message from a third user id is dropped.
            if (isService ? TextUtils.equals(from, UserUtils.getUserId()) : !TextUtils.equals(from, toUserId)) {
                return;
            }
            GetMsgMsgBean.ListBean message = new GetMsgMsgBean.ListBean();
            message.setFromuserid(from);
            message.setContent(json.optString("content"));
            // optString gives an empty string for any missing field, so a message without content
            // or time still shows.
            message.setAddtime(json.optString("addtime"));
            addMessage(message);
        } catch (JSONException e) {
            // Not a chat message.
        }
    }

    private void addMessage(GetMsgMsgBean.ListBean message) {
        messages.add(message);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row, which is index 0 when the list holds one message.
        messageRecycler.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onMsgLoaded(GetMsgMsgBean data) {
        if (data == null || data.getList() == null) {
            return;
        }
        // Inserting at index 0 keeps socket messages that arrived before the history after it.
        messages.addAll(0, data.getList());
        adapter.notifyDataSetChanged();
        // Marked read only once the history has arrived, with the partner id and the user's own
        // id.
        presenter.markMessageRead(toUserId, UserUtils.getUserId());
    }

    @Override
    public void onChatResult1(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onChatResult2(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onChatResult3(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onChatResult4(BaseResponse<BaseBean> bean) {
    }

    @Override
    public void onChatListLoaded(BaseResponse<ChatMsgListBean> bean) {
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        if (client != null) {
            // Closing the socket here stops this screen's listener from receiving messages after
            // it is gone.
            client.close();
        }
        super.onDestroy();
    }
}
