/*
 * Fills item_feed_back rows with each feedback record's number, type, time and description, and
 * shows the reply section only when a reply exists.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MyFeedBackBean;

/**
 * 反馈意见列表
 */

public class FeedBackListAdapter extends BaseQuickAdapter<MyFeedBackBean.ListBean.DsBean, BaseViewHolder> {
    public FeedBackListAdapter() {
        super(R.layout.item_feed_back, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean.ListBean.DsBean item) {
        bindFeedback(helper, item);
    }

    protected void bindFeedback(BaseViewHolder helper, MyFeedBackBean.ListBean.DsBean item) {
        // A missing reply is written as an empty string so the reply view never keeps text from a
        // recycled row.
        helper.setText(R.id.str_type, "反馈编号:" + item.getId())
                .setText(R.id.tv_type, "类型:" + item.getFeedbackType())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_Context, item.getDescription())
                .setText(R.id.tv_return_context, TextUtils.isEmpty(item.getReplyContent()) ? "" : item.getReplyContent());
        // The reply block is visible only when replyContent is non-empty.
        helper.setGone(R.id.ly_reply, !TextUtils.isEmpty(item.getReplyContent()));
    }
}
