/*
 * Renders an after-sale progress timeline in which each row shows a log entry's time, author, text
 * and title, and nests a three-column grid of that entry's pictures driven by SalePlanItemAdapyer.
 * Tapping a picture in the grid opens PicturePreviewActivity with the entry's list of large
 * images, guarded against fast repeat taps. The Context given here must be an Activity, because
 * the preview launch casts it to set the transition.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SalePlanModel;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//订单售后:方案
public class SalePlanAdapter extends BaseQuickAdapter<SalePlanModel.DataBean, BaseViewHolder> {
    private Context context;


    public SalePlanAdapter(int layoutResId, List<SalePlanModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalePlanModel.DataBean item) {

        // createTime is sliced at fixed offsets, characters 5–9 and 11–15, which for a "yyyy-MM-dd
        // HH:mm:ss" string give "MM-dd" and "HH:mm"; a shorter string throws
        // StringIndexOutOfBoundsException.
        String time = item.getLog().getCreateTime();
        String mounth1 = time.substring(5, 10);
        String mounth2 = time.substring(11, 16);
        helper.setText(R.id.tvTime1, mounth1);
        helper.setText(R.id.tvTime2, mounth2);
        helper.setText(R.id.tvName, item.getLog().getCreater());
        // Both "<br>" and "<br/>" markers become line breaks so the TextView keeps the log's line
        // structure.
        helper.setText(R.id.tvContext, item.getLog().getContents().replaceAll("<br>", "\n").replaceAll("<br/>", "\n"));
        helper.setText(R.id.tvAfterSaleTitle, item.getLog().getAfterSaleTitle());
        //图片列表
        List<SalePlanModel.DataBean.PicListBean> pic_list = item.getPic_list();

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // shows the previous entry's pictures.
        SalePlanItemAdapyer adapter = new SalePlanItemAdapyer(R.layout.layout_plan_recy_img_item, pic_list, context);
        List<String> imgs = new ArrayList<String>();
        List<LocalMedia> list = new ArrayList<>();
        // Builds the preview list from the large picture paths in grid order; pic_list must not be
        // null here.
        for (int i = 0; i < pic_list.size(); i++) {
            String picBig = pic_list.get(i).getPicBig();
            imgs.add("https://images.example/" + picBig);
            LocalMedia localMedia = new LocalMedia();
            String url = ImageUrlUtils.getImageUrl(picBig);
            localMedia.setPath(url);
            list.add(localMedia);
        }

        //小圆点
        TextView smallOval = helper.getView(R.id.tvYuan);
        // Only the row at adapter position 0 gets the orange text and yellow dot. Every other row
        // is set back to gray, because recycled views keep the colors from their last bind.
        if (helper.getAdapterPosition() == 0) {//显示颜色
            helper.setTextColor(R.id.tvTime1, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tvTime2, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tvContext, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tvAfterSaleTitle, Color.parseColor("#e6841b"));
            smallOval.setBackground(context.getResources().getDrawable(R.drawable.shape_jindu_yuan_huang));
        } else {
            helper.setTextColor(R.id.tvTime1, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tvTime2, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tvName, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tvContext, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tvAfterSaleTitle, Color.parseColor("#848484"));
            smallOval.setBackground(context.getResources().getDrawable(R.drawable.shape_sale_yuan));
        }

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // SalePlanItemAdapyer registers R.id.img for child clicks, so this fires on image taps;
        // the tapped position is not passed on and the preview starts at index 0.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openPreview(list);

            }
        });


    }

    private void openPreview(List<LocalMedia> list) {
        // 预览图片
        if (!DoubleUtils.isFastDoubleClick()) {
            Intent intent = new Intent(context, PicturePreviewActivity.class);
            intent.putExtra("previewSelectList", (Serializable) list);
            intent.putExtra("position", 0);
            intent.putExtra("isShowButton", false);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.a5, 0);
        }
    }


}
