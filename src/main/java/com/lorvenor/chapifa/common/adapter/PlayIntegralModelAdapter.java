/*
 * Lays out points-feature cards two across, each with a fixed 497:245 shape. Binding sets the card
 * size and corner radius, the title and subtitle, and the button's text and colour. The background
 * image is chosen by position. Taps on the button and on the card are both reported to the host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.IntegralModelBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 积分模块
 */
public class PlayIntegralModelAdapter extends BaseQuickAdapter<IntegralModelBean, BaseViewHolder> {
    private final int itemHeight;
    private final int itemWidth;
    private final Context context;

    public PlayIntegralModelAdapter(Context context) {
        super(R.layout.item_play_integral_model, null);
        this.context = context;
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // screenWidth minus dp2px(context, 30), halved, gives one card's width.
        itemWidth = (screenWidth - QMUIDisplayHelper.dp2px(context, 30)) / 2;
        // Multiplying before dividing keeps integer precision. An itemWidth of 300 gives 300 * 245
        // = 73500, divided by 497 is 147 after truncation.
        itemHeight = itemWidth * 245 / 497;
    }

    @Override
    protected void convert(final BaseViewHolder helper, IntegralModelBean item) {
        bindIntegralModel(helper, item);
    }

    protected void bindIntegralModel(final BaseViewHolder helper, IntegralModelBean item) {
        QMUIFrameLayout qmuiFrameLayout = helper.getView(R.id.ly_parent);
        qmuiFrameLayout.setRadius(QMUIDisplayHelper.dp2px(context, 5));
        ViewGroup.LayoutParams layoutParams = qmuiFrameLayout.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubTitle());
        QMUIRoundButton button = helper.getView(R.id.tv_todo);
        button.setChangeAlphaWhenPress(true);
        button.setText(item.getButtonTitle());
        // getButtonTextColor must be a string Color.parseColor accepts, such as "#RRGGBB".
        // Anything else throws IllegalArgumentException while binding.
        button.setTextColor(Color.parseColor(item.getButtonTextColor()));
        // Only positions 0 and 1 get a background drawable. A row at any later position keeps
        // whatever iv_bg image its recycled view had.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_bg, R.drawable.ic_integral_bg_turn);
                break;
            case 1:
                helper.setImageResource(R.id.iv_bg, R.drawable.ic_integral_bg_mall);
                break;
        }
        helper.addOnClickListener(R.id.tv_todo, R.id.ly_parent);
    }
}
