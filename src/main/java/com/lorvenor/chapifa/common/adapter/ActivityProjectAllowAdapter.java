/*
 * Binds products already in an activity to rows of a caller-chosen layout. Each row shows the
 * product name, an image loaded by OssImageLoader under a fixed base URL with the default style,
 * and the member and market prices. The prices are formatted by PriceFormatter2 and prefixed with
 * "¥ ". Taps on the sign-up area and on the row are registered as child clicks for the owning
 * screen to handle.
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

public class ActivityProjectAllowAdapter extends BaseQuickAdapter<ActivityprojectAllowModel.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * The layout id comes from the caller, so that layout must contain every view id bound below.
     */
    public ActivityProjectAllowAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean item) {
        bindAllowItem(helper, item);
    }

    /**
     * 设置值
     *
     * @param helper
     * @param data
     */
    protected void bindAllowItem(BaseViewHolder helper, ActivityprojectAllowModel.DataBean.ListBean data) {

        helper.setText(R.id.tvTitle, data.getProductname());

        NiceImageView img = helper.getView(R.id.img);
        OssImageLoader.load(context, img, "https://images.example/", data.getPicurl(), OssImageLoader.DEFAULT_STYLE);

        // Member price goes to tvPrice and market price to tvshichangPrice; swapping the ids swaps
        // what users see.
        helper.setText(R.id.tvPrice, "¥ " + PriceFormatter2.format(data.getMemberprice()));
        helper.setText(R.id.tvshichangPrice, "¥ " + PriceFormatter2.format(data.getMarketprice()));

        // BaseQuickAdapter routes taps on these child views to its item-child click listener
        // instead of the row click listener.
        helper.addOnClickListener(R.id.ly_baoming);
        helper.addOnClickListener(R.id.lin_view);

    }

}
