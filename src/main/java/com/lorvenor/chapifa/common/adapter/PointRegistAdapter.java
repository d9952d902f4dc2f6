/*
 * Binds product rows for the points registration screen, showing the title, market and member
 * prices with a yen prefix, and a thumbnail. The thumbnail URL comes from ImageUrlUtils with
 * ImageConfig.THUMB_SUFFIX. The registration button's label depends on a status fixed at
 * construction, so every row shows the same label. Taps on the button are reported to the host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.PointRegistBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

public class PointRegistAdapter extends BaseQuickAdapter<PointRegistBean.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Fixed for the adapter's lifetime. Switching between register and withdraw labels needs a new
     * adapter.
     */
    private final int registStatus;

    public PointRegistAdapter(Context context, int registStatus) {
        super(R.layout.item_point_unregist, null);
        this.context = context;
        this.registStatus = registStatus;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PointRegistBean.ListBean item) {
        bindRegist(helper, item);
    }

    protected void bindRegist(final BaseViewHolder helper, PointRegistBean.ListBean item) {
        // TextUtils.isEmpty treats null and "" alike, so a missing product name shows as blank.
        helper.setText(R.id.tvTitle, TextUtils.isEmpty(item.getProductname()) ? "" : item.getProductname())
                .setText(R.id.tv_market_price, "\u00a5 "+ PriceFormatter2.format(item.getMarketprice()))
                .setText(R.id.tv_price, "\u00a5 "+ PriceFormatter2.format(item.getMemberprice()));
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.THUMB_SUFFIX), (ImageView) helper.getView(R.id.iv_goods));
        TextView tvRegist = helper.getView(R.id.tv_regist);
        // A status of 0 gives "立即报名". Any other value, negative included, gives "退出报名".
        if (registStatus == 0) {
            tvRegist.setText("立即报名");
        } else {
            tvRegist.setText("退出报名");
        }
        helper.addOnClickListener(R.id.tv_regist);
    }
}
