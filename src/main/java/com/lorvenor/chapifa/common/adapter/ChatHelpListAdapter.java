/*
 * Lists help article titles, drawing a divider below every row except the last.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatHelpBean;

import java.util.List;

public class ChatHelpListAdapter extends BaseQuickAdapter<ChatHelpBean.ListBean, BaseViewHolder> {

    private final Context context;


    public ChatHelpListAdapter(Context context, List<ChatHelpBean.ListBean> data) {
        super(R.layout.item_chat_help_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatHelpBean.ListBean item) {
        holder.setText(R.id.tv_help_list_title, item.getInfoTitle());
        // The divider is hidden only on the row whose position equals the data size minus one.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.setGone(R.id.line, false);
        } else {
            holder.setGone(R.id.line, true);
        }
    }
}
