/*
 * Binds activity products in the second listing of products to rows of a caller-chosen layout.
 * Each row shows the product name and an image loaded by OssImageLoader under a fixed base URL. It
 * also shows market, member and activity prices, each formatted by PriceFormatter2 with "¥ " in
 * front, plus the activity stock count. The edit button, the leave-activity button and the row
 * itself are registered as child clicks for the owning screen.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.shehuan.niv.NiceImageView;

public class ActivityProjectNotAllowAdapter extends BaseQuickAdapter<ActivityprojectAllowModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * The layout id comes from the caller, so it must contain tv_1 to tv_4 and the clickable ids
     * bound below.
     */
    public ActivityProjectNotAllowAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean item) {
        bindNotAllowItem(helper, item);
    }

    /**
     * 设置值
     *
     * @param helper
     * @param data
     */
    protected void bindNotAllowItem(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean data) {
        helper.setText(R.id.tvTitle, data.getProductname());

        NiceImageView img = helper.getView(R.id.img);
        OssImageLoader.load(context, img, "https://images.example/", data.getPicurl(), OssImageLoader.DEFAULT_STYLE);

        // Order matters: tv_1 market price, tv_2 member price, tv_3 activity price.
        helper.setText(R.id.tv_1, "¥ " + PriceFormatter2.format(data.getMarketprice()));
        helper.setText(R.id.tv_2, "¥ " + PriceFormatter2.format(data.getMemberprice()));
        helper.setText(R.id.tv_3, "¥ " + PriceFormatter2.format(data.getActivityprice()));
        // Appending "" turns the stock value into text, so setText gets a CharSequence.
        helper.setText(R.id.tv_4, data.getActivityStorage() + "");
        helper.addOnClickListener(R.id.tvBianji);
        helper.addOnClickListener(R.id.tvTuichuhuodong);
        helper.addOnClickListener(R.id.lin_view);
    }
}
