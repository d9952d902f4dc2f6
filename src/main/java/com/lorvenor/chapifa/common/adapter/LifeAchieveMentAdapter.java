/*
 * Binds achievement tiles: a logo under a mask whose height shrinks as the percentage grows, a
 * percentage label and a title.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChaDianLifeBean;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class LifeAchieveMentAdapter extends BaseQuickAdapter<ChaDianLifeBean, BaseViewHolder> {
    private final Context context;
    private final int maxSize;

    @Override
    protected void convert(BaseViewHolder helper, ChaDianLifeBean item) {
        bindAchievement(helper, item);
    }

    public LifeAchieveMentAdapter(Context context) {
        super(R.layout.item_life_achievement, null);
        this.context = context;
        // 80dp in pixels, used as the mask's width and as its full height.
        maxSize = QMUIDisplayHelper.dp2px(context, 80);

    }

    protected void bindAchievement(BaseViewHolder helper, ChaDianLifeBean item) {
        double percent = item.getPercent();

        ImageView ivMask = (ImageView) helper.getView(R.id.iv_mask);
        ViewGroup.LayoutParams layoutParams = ivMask.getLayoutParams();

        layoutParams.width = maxSize;
        // The mask height is maxSize times (1 - percent/100), truncated to an int. With maxSize
        // 240 and percent 25, 240 - 60 = 180; at 100 the mask height is 0.
        layoutParams.height = (int) (maxSize - maxSize * percent / 100);

        helper.setText(R.id.tv_percent, PriceFormatter2.formatNumber(percent) + "%")
                .setText(R.id.tv_title, item.getTitle());

        // Only an exact 100 hides the label; 99.99 still shows it.
        helper.setGone(R.id.tv_percent, percent != 100);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl()), (ImageView) helper.getView(R.id.iv_logo));
    }
}
