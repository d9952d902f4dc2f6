/*
 * Binds a store product row with its image, name, member and activity prices, a checked or
 * unchecked selection icon and buyer count, and forwards taps on the row body to the adapter's
 * child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

public class SendTheBabydapter extends BaseQuickAdapter<ShopManageDataModel.DataBean.ListBean, BaseViewHolder> {
    protected SendTheBabydapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataModel.DataBean.ListBean item) {
        bindItem(helper,item);
    }

    protected void  bindItem(BaseViewHolder holder, ShopManageDataModel.DataBean.ListBean listBean){
        OssImageLoader.load(holder.itemView.getContext(), (ImageView) holder.getView(R.id.img),
                "https://images.example/",
                listBean.getPicurl(), OssImageLoader.DEFAULT_STYLE);
        holder.setText(R.id.tvTitle, listBean.getProductname());
        holder.setText(R.id.tvPirce,"¥ "+ listBean.getMemberprice());//会员价
        holder.setText(R.id.tvactivityPirce,"¥ "+ listBean.getActivityprice());//活动价
        // setGone with true shows the view; both icons are hidden first so exactly one ends up
        // visible: the checked icon when isType is true, otherwise the unchecked one.
        holder.setGone(R.id.img_sel_nor, false);
        holder.setGone(R.id.img_sel_check, false);
        listBean.getIsonsale();
        if (listBean.isType()) {
            holder.setGone(R.id.img_sel_check, true);
        }else{
            holder.setGone(R.id.img_sel_nor, true);
        }
        holder.setText(R.id.tvNum, listBean.getBuycount() +"人付款" +"  0评价   ");
        holder.addOnClickListener(R.id.lin_view);
    }

}
