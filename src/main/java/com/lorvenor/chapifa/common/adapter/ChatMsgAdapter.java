package com.lorvenor.chapifa.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatMsgListFModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.UserUtils;

public class ChatMsgAdapter extends BaseQuickAdapter<ChatMsgListFModel.DataBean.ListBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, ChatMsgListFModel.DataBean.ListBean item) {
        bindMessage(holder, item);
    }

    /**
     * Binds one conversation row. The unread badge is hidden before the null check, so a recycled
     * holder never keeps an earlier row's badge, even when the item is null.
     */
    protected void bindMessage(BaseViewHolder holder, ChatMsgListFModel.DataBean.ListBean item) {
        holder.setGone(R.id.tv_dian,false);
        if (item==null){
            return;
        }
        ImageLoader.loadWithPlaceholder(holder.itemView.getContext(),ImageUrlUtils.getImageUrl(item.getHead_url()),(ImageView) holder.getView(R.id.mNiceImageView),R.drawable.img_head_moren);
        // The pin toggle's label depends on the pinned state, and img_top is visible only while
        // the row is pinned.
        boolean isTop = item.isIsTop();
        if (isTop){
            holder.setText(R.id.tv_top,"取消置顶");
        }else {
            holder.setText(R.id.tv_top,"置顶");
        }
        holder.setGone(R.id.img_top,isTop);
        holder.setText(R.id.userName,item.getNickname());
        // A null shop name becomes empty text so a recycled view does not keep an earlier shop
        // name.
        if (item.getShopName()!=null){
            holder.setText(R.id.tvShopname,item.getShopName());
        }else {
            holder.setText(R.id.tvShopname,"");
        }

        int unreadcount = item.getUnreadcount();
        holder.setText(R.id.tv_dian,""+unreadcount);
        // The badge is shown only for a nonzero count. A count of zero leaves it hidden from the
        // reset above.
        if (unreadcount!=0){
            holder.setGone(R.id.tv_dian,true);
        }
        holder.setText(R.id.time, DateUtils2.formatTimestamp(item.getTimestamp()));
        // Only type 0 shows the message body. Every other type shows a fixed label, and 4, 6 and
        // any unlisted value fall through to the unknown label.
        int messageType = item.getMessageType();
        if (messageType==0){
            holder.setText(R.id.tvcontext,item.getMsg());
        }else if (messageType==1){
            holder.setText(R.id.tvcontext,"[图片]");
        }else if (messageType==2){
            holder.setText(R.id.tvcontext,"[语音]");
        }else if (messageType==3){
            holder.setText(R.id.tvcontext,"[商品]");
        }else if (messageType==5){
            int fromUserId = item.getFromUserId();
            // The sender id is compared as a string with the current user id to choose the wording
            // of the recall notice.
            if (UserUtils.getUserId().equals(fromUserId+"")){
                holder.setText(R.id.tvcontext,"你撤回了一条消息");
            }else {
                holder.setText(R.id.tvcontext,"对方撤回了一条消息");
            }
        }else if (messageType==7){
            holder.setText(R.id.tvcontext,"[优惠券]");
        }else if (messageType==8){
            holder.setText(R.id.tvcontext,"[收货地址]");
        }else {
            holder.setText(R.id.tvcontext,"[未知类型]");
        }
        // Taps on tv_top, tv_delete and ly_parent go to the adapter's item-child click listener.
        holder.addOnClickListener(R.id.tv_top,R.id.tv_delete,R.id.ly_parent);
    }

    protected ChatMsgAdapter() {
        super(0);
    }
}
