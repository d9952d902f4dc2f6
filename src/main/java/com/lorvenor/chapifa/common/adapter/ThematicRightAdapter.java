/*
 * Binds each theme in the all-themes list into an item_thematic_all card with rounded corners, a
 * title, a subtitle and a small list-size thumbnail.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 专题首页所有模块，每个专题
 */
public class ThematicRightAdapter extends BaseQuickAdapter<ThematicAllBean.DataBean.ListBean, BaseViewHolder> {

    private final Context context;

    public ThematicRightAdapter(Context context) {
        super(R.layout.item_thematic_all, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicAllBean.DataBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicAllBean.DataBean.ListBean item) {
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        // The 5dp radius is converted to pixels for the screen density and set on every bind.
        ly_parent.setRadius(QMUIDisplayHelper.dp2px(context,5));
        // Title and subtitle are passed as they come, with no fallback for an empty value.
        helper
                .setText(R.id.tv_title, item.getColTitle())
                .setText(R.id.tv_subtitle, item.getSubtitle())
        ;
        //图片
        String pictureSmall = item.getPictureSmall();
        // The small picture is turned into a full URL with the THUMB_LIST config before loading.
        String url = ImageUrlUtils.getImageUrl(pictureSmall, ImageConfig.THUMB_LIST);
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageLoader.load(context, url, iv_goods);
    }
}
