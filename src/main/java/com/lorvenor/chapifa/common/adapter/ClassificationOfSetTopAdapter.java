/*
 * Lists the user's ad orders. Each row shows the title with category and position, an optional
 * view count, either the ad image or an unpaid marker depending on payment status, the product
 * name and the validity range. Taps on lin_view and tv_delete are reported as child clicks for the
 * host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.AdOrderListBean;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.shehuan.niv.NiceImageView;

public class ClassificationOfSetTopAdapter extends BaseQuickAdapter<AdOrderListBean.ListBean, BaseViewHolder> {
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, AdOrderListBean.ListBean item) {
        bindOrder(holder, item);
    }

    public ClassificationOfSetTopAdapter(Context context) {
        super(R.layout.layout_class_fication_of_set_top_recy_item_view);
        this.context=context;
    }
    protected void bindOrder(BaseViewHolder holder,AdOrderListBean.ListBean item) {
        holder.setText(R.id.tvTitle,item.getTitle()+":"+item.getCategoryname()+"-"+ item.getWeizhi());
        // The image and the unpaid marker are both hidden first, and then exactly one is shown
        // based on pay status. A recycled row never shows both.
        holder.setGone(R.id.img,false);
        holder.setGone(R.id.tvUnpaid,false);
        // A null or empty hit count hides the counter instead of printing an empty label.
        if (TextUtils.isEmpty(item.getHits())){
            holder.setGone(R.id.tv_look,false);
        }else {
            holder.setGone(R.id.tv_look,true);
            holder.setText(R.id.tv_look,"广告浏览量："+item.getHits());
        }

        // Any positive pay status counts as paid. For example, 1 loads the image, while 0 or a
        // negative value shows the unpaid marker.
        if (item.getPay_status()>0){
            OssImageLoader.load(context,(NiceImageView)  holder.getView(R.id.img),"https://img-bucket.example/",item.getPicurl(),OssImageLoader.DEFAULT_STYLE);
            holder.setGone(R.id.img,true);
        }else {
            holder.setGone(R.id.tvUnpaid,true);
        }

        if (item.getProductId()==0){
            holder.setText(R.id.tvName,"未设置宝贝");
        }else {
            holder.setText(R.id.tvName, item.getProductname());
        }

        // This runs after the product-name step and overwrites it. An unpaid order reads 未支付 even
        // when a product is set.
        if (item.getPay_status()<= 0) {
            holder.setText(R.id.tvName,"未支付");
        }
        // Only the first ten characters of each date string are shown. Shorter or null strings
        // throw.
        holder.setText(R.id.tvTime,"有效期 "+ item.getStartdate().substring(0,10)+" 至 "+item.getEnddate().substring(0,10));
        holder.addOnClickListener(R.id.lin_view,R.id.tv_delete);
    }
}
