package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.VideoCommentListBean;

/**
 * Comments of a video: the writer, the text and the like count ("已赞" when the user liked it);
 * tapping the count toggles the like.
 */
public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentListBean.ListBean, BaseViewHolder> {

    public VideoCommentAdapter(Context context) {
        super(R.layout.item_video_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_praise, (item.getMylikes() == 1 ? "已赞 " : "赞 ") + item.getLikes())
                .addOnClickListener(R.id.tv_praise);
    }
}
