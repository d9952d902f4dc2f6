/*
 * Fills each row of a headline order list from a HeadLineOrderListBean.ListBean: the order number,
 * a title with a fallback, a thumbnail, and a status area. The status area shows either a
 * published state or an editing state with the publish date. Clicks on the row, its delete control
 * and its status button go to the adapter's child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HeadLineOrderListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

public class HeadLineListAdapter extends BaseQuickAdapter {

    /**
     * Used to load thumbnails and to read the colour resources in bindItem.
     */
    private final Context context;

    /**
     * The adapter starts with no data list; all rows use the item_headline_order layout.
     */
    public HeadLineListAdapter(Context context) {
        super(R.layout.item_headline_order, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object objects) {
        // Every item in the data must be a HeadLineOrderListBean.ListBean, or this cast throws
        // ClassCastException.
        bindItem(baseViewHolder, (HeadLineOrderListBean.ListBean) objects);
    }

    protected void bindItem(BaseViewHolder holder, HeadLineOrderListBean.ListBean item) {
        // An empty or null news title shows the fixed placeholder text instead of a blank.
        holder.setText(R.id.tv_num, "订单编号:" + item.getOrdersn())
                .setText(R.id.tv_title, TextUtils.isEmpty(item.getNews_title()) ? "文章标题" : item.getNews_title());
        ImageView ivGoods = (ImageView) holder.getView(R.id.iv_goods);
        ImageLoader.loadWithPlaceholder(context, ImageUrlUtils.getImageUrl(item.getNews_picurl(), ImageConfig.HEADLINE_THUMB), ivGoods, R.drawable.place_small);
        TextView btnStatus = (TextView) holder.getView(R.id.btn_status);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Both branches set all four properties (button text, button background, status text,
        // status colour). A recycled row therefore never keeps the other state's look.
        if (item.getStatus() == 2) {
            //发布成功
            btnStatus.setText("预览");
            btnStatus.setBackgroundResource(R.drawable.shape_red_5);
            tvStatus.setText("已发布");
            tvStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            btnStatus.setText("编辑中");
            btnStatus.setBackgroundResource(R.drawable.shape_radius_5_8c);
            // pub_date must match "yyyy-MM-dd HH:mm:ss"; only its date part is shown, followed by
            // the publish suffix.
            tvStatus.setText(DateUtils.format("yyyy-MM-dd", DateUtils.parse("yyyy-MM-dd HH:mm:ss", item.getPub_date())) + "发布");
            tvStatus.setTextColor(context.getResources().getColor(R.color.color_C74E50));
        }
        // Registering these ids lets one child-click listener tell apart a tap on the row, on
        // delete and on the status button.
        holder.addOnClickListener(R.id.ly_item, R.id.tv_delete, R.id.btn_status);
    }
}
