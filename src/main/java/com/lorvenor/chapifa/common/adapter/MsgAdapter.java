package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatMsgListBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.lorvenor.chapifa.common.utils.UserUtils;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.autolink.AutoLinkMode;

/**
 * Chat conversation list. The sender name can be highlighted with a search keyword set through
 * setKeyword.
 */
public class MsgAdapter extends BaseQuickAdapter<ChatMsgListBean.ListBean, BaseViewHolder> {
    private Context context;
    private String keyword = "";

    public MsgAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMsgListBean.ListBean bean) {
        bindMsgItem(helper, bean);
    }

    protected void bindMsgItem(BaseViewHolder helper, ChatMsgListBean.ListBean item) {
        // The badge is hidden before the null check, so a recycled row never shows a stale unread
        // count.
        helper.setGone(R.id.tv_dian, false);
        if (item == null) {
            return;
        }
        ImageLoader.loadWithPlaceholder(context, ImageUrlUtils.getImageUrl(item.getHead_url()), (ImageView) helper.getView(R.id.mNiceImageView), R.drawable.img_head_moren);
        boolean istop = item.isIsTop();

        if (istop) {
            helper.setText(R.id.tv_top, "取消置顶");
        } else {
            helper.setText(R.id.tv_top, "置顶");
        }
        helper.setGone(R.id.img_top, istop);
        String userName = "";
        // The shop name is used when present; otherwise the nickname is used.
        if (TextUtils.isEmpty(item.getShopName())){
            userName = item.getNickname();
        }else {
            userName = item.getShopName();
        }

        SpannableStringBuilder ssb= null;
        // Only the first occurrence is highlighted in red. For example, the name "茶叶店" with
        // keyword "叶" gives "茶" in black, "叶" in red and "店" in black.
        if (userName.contains(keyword)){
            int endIndex = userName.indexOf(keyword);
            String preputong =userName.substring(0,endIndex);
            String backputong =userName.substring(endIndex+keyword.length(),userName.length());
            ssb = SpannableBuilder.create(context, TextUtils.isEmpty(preputong)?"":preputong+"").setForegroundColor(context.getResources().getColor(R.color.black_333333))
                    .append(keyword).setForegroundColor(context.getResources().getColor(R.color.AppRed)).append(TextUtils.isEmpty(backputong)?"":backputong).setForegroundColor(context.getResources().getColor(R.color.black_333333)).build();
        }else {
            ssb = SpannableBuilder.create(context, TextUtils.isEmpty(userName)?"":userName+"").setForegroundColor(context.getResources().getColor(R.color.black_333333))
                    .build();
        }
        helper.setText(R.id.userName, ssb);

        int unReadCnt = item.getUnreadcount();
        helper.setText(R.id.tv_dian, (unReadCnt) + "");
        helper.setGone(R.id.tv_tag_guan, (item.getIsservice() == 1));
        // The badge is shown only for a non-zero unread count.
        if (unReadCnt != 0) {
            helper.setGone(R.id.tv_dian, true);
        }
        long time = item.getTimestamp();
        String timestamp = DateUtils2.formatTimestamp(time);
        EmojiconTextView emojiconTextView = helper.getView(R.id.tvcontext);
        emojiconTextView.addAutoLinkMode(AutoLinkMode.MODE_CUSTOM);

        helper.setText(R.id.time, timestamp);
        int messageType = item.getMessageType();
        String content = item.getMsg();
        // Non-text types show a bracketed placeholder. Types 100 to 103 wrap the message text
        // itself in brackets. Unknown types show "[其他消息]".
        switch (messageType) {
            case 0:
                helper.setText(R.id.tvcontext, content);
                break;
            case 1:
                helper.setText(R.id.tvcontext, "[图片]");
                break;
            case 2:
                helper.setText(R.id.tvcontext, "[语音]");
                break;
            case 3:
                helper.setText(R.id.tvcontext, "[商品]");

                break;
            case 7:
                helper.setText(R.id.tvcontext, "[优惠券]");

                break;
            case 8:
                helper.setText(R.id.tvcontext, "[收货地址]");

                break;
            case 10:
                helper.setText(R.id.tvcontext, "[订单消息]");

                break;
            case 11:
                helper.setText(R.id.tvcontext, "[系统消息]");
                break;
            case 100:
                helper.setText(R.id.tvcontext, "[" + content + "]");
                break;
            case 101:
                helper.setText(R.id.tvcontext, "[" + content + "]");
                break;
            case 102:
                helper.setText(R.id.tvcontext, "[" + content + "]");
                break;
            case 103:
                helper.setText(R.id.tvcontext, "[" + content + "]");
                break;
            case 5:
                // 撤回的消息
                int userID = item.getFromUserId();
                // The sender id is compared as a string with the logged-in user id to choose the
                // wording for who recalled the message.
                if (UserUtils.getUserId().equals(userID + "")) {
                    helper.setText(R.id.tvcontext, "你撤回了一条消息");
                } else {
                    helper.setText(R.id.tvcontext, "对方撤回了一条消息");
                }
                break;
            default:
                helper.setText(R.id.tvcontext, "[其他消息]");
                break;
        }
        helper.addOnClickListener(R.id.tv_top, R.id.tv_delete, R.id.ly_parent);
        helper.addOnLongClickListener(R.id.ly_parent);

    }

    /**
     * Applies from the next bind onward; rows already on screen are not redrawn by this call.
     */
    public void setKeyword(String key) {
        keyword = key;
    }

}
