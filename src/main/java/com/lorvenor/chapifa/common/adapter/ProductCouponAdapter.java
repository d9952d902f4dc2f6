/*
 * Binds product coupon rows with the amount cut to a whole number, a "满…减…" name built from the
 * threshold and discount, and a validity range from the first ten characters of the begin and end
 * times. A badge shows when the count is positive. The action label is one shared text set at
 * construction or through setUsableText. Taps on lin_linqu are reported to the host.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CouponBean;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;

import java.util.List;

public class ProductCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    private Context context;
    private String usableText;

    public ProductCouponAdapter(int layoutResId, List<CouponBean> data, Context context, String usableText) {
        super(layoutResId, data);
        this.context = context;
        this.usableText = usableText;
    }

    /**
     * Only stores the text. Visible rows show it after their next bind, so the host must refresh
     * the adapter.
     */
    public void setUsableText(String usableText) {
        this.usableText = usableText;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {

        helper.setText(R.id.tvPrice, ""+(int) item.getPrice());
        // The name is "满" + PriceFormatter2.format(minusprice) + "减" +
        // PriceFormatter2.format(price). For example, minusprice 100 and price 10 put the
        // formatted 100 first and the formatted 10 second.
        helper.setText(R.id.tvName, "满"+PriceFormatter2.format(item.getMinusprice())+"减"+PriceFormatter2.format(item.getPrice()));
        String begintime = item.getBegintime();
        String endtime = item.getEndtime();
        // As with the platform coupons, both time strings need at least ten characters, or
        // substring throws.
        helper.setText(R.id.tvTime,begintime.substring(0, 10)+" " + "至"+" " + endtime.substring(0, 10));

        // A count above 0 shows img_kuaiguoqi. Zero or a negative count hides it.
        if (item.getCount()>0) {
            helper.setGone(R.id.img_kuaiguoqi,true);
        } else {
            helper.setGone(R.id.img_kuaiguoqi,false);

        }

        TextView tvQushiyong = helper.getView(R.id.tvQushiyong);
        tvQushiyong.setText(TextUtils.isEmpty(usableText) ? "" : usableText);
        helper.addOnClickListener(R.id.lin_linqu);
    }
}
