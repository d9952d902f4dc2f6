/*
 * Shows help categories as icon-and-title cells, with each cell sized in code to a fixed share of
 * the screen width. The icon is the small picture, resolved to a URL with the image suffix
 * appended.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.List;

public class ChatHelpAdapter extends BaseQuickAdapter<ChatHelpBean, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;

    public ChatHelpAdapter(Context context, List<ChatHelpBean> data) {
        super(R.layout.item_chat_help, data);
        this.context = context;
        // 一行放 5 个，扣除 36dp 边距
        itemWidth = (com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(context) - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context,36)) / 5;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatHelpBean item) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ly_help);
        // The width is set on each bind because recycled views carry the layout params from
        // whatever the layout inflated.
        layout.getLayoutParams().width = itemWidth;

        holder.setText(R.id.tv_help_title, item.getColTitle());
        // An empty small picture is passed to getImageUrl as "", and the suffix is still appended
        // to the result.
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(!TextUtils.isEmpty(item.getPictureSmall())?item.getPictureSmall():"") + ImageConfig.IMAGE_SUFFIX, (ImageView) holder.getView(R.id.iv_help_img));
    }
}
