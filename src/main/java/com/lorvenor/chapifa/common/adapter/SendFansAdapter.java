/*
 * Binds products into selectable rows with image, title, member and activity prices, and a buyer
 * count. The bean's type flag decides which of two selection icons is visible, so the selection
 * state lives in the data items rather than in the adapter.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopManageDataModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;

public class SendFansAdapter extends BaseQuickAdapter<ShopManageDataModel.DataBean.ListBean, BaseViewHolder> {
    private Context context;
    private int mode;

    public SendFansAdapter(int layoutResId, Context context, int mode) {
        super(layoutResId, null);
        this.context = context;
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopManageDataModel.DataBean.ListBean item) {

        String s = "https://img-bucket.example/";
        OssImageLoader.load(context, helper.getView(R.id.img),s,item.getPicurl(),OssImageLoader.DEFAULT_STYLE );
        helper.setText(R.id.tvTitle, item.getProductname());
        // Prices are appended exactly as the getters return them, without PriceFormatter2
        // formatting.
        helper.setText(R.id.tvPirce, "¥ " + item.getMemberprice());
        helper.setText(R.id.tvactivityPirce, "¥ " + item.getActivityprice());

        // Both icons are hidden first and one is shown again, so a recycled row never shows both;
        // setGone's second argument means visible.
        helper.setGone(R.id.img_sel_nor, false);
        helper.setGone(R.id.img_sel_check, false);
        if (item.isType()){
            helper.setGone(R.id.img_sel_check,true);
        }else{
            helper.setGone(R.id.img_sel_nor,true);
        }

        // Only the buyer count comes from the item; the "0评价" text is fixed.
        helper.setText(R.id.tvNum, item.getBuycount() + "人付款  0评价   ");
        helper.addOnClickListener(R.id.lin_view);
    }

}
