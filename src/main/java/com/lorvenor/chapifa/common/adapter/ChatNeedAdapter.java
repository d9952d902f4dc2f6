/*
 * Shows chat need entries in item_chat_need_item rows. convert hands each entry to bindNeed, which
 * puts the entry's title into tv_title and paints that view with the adapter's current background
 * drawable.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatTextModel;

public class ChatNeedAdapter extends BaseQuickAdapter<ChatTextModel.ChatNeedBean,BaseViewHolder> {

    private int backgroundRes = R.drawable.shape_im_youhuiquan;

    @Override
    protected void convert(BaseViewHolder holder, ChatTextModel.ChatNeedBean need) {
        bindNeed(holder, need);
    }

    public ChatNeedAdapter() {
        super(R.layout.item_chat_need_item);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        // The full refresh is what applies the new drawable to rows already on screen. Without it,
        // only rows bound later would change.
        notifyDataSetChanged();
    }

    protected void bindNeed(BaseViewHolder holder, ChatTextModel.ChatNeedBean need) {
        holder.setText(R.id.tv_title,need.getTitle());
        holder.setBackgroundRes(R.id.tv_title, backgroundRes);
    }
}
