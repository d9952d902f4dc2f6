/*
 * Binds product cards with a title, member price, sales count, an optional coupon label and a
 * square image. The image side, itemSize, is computed once in the constructor and reused on every
 * bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeClassifyBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HomeStrictAdapter extends BaseQuickAdapter<HomeClassifyBean.YanxuanBean, BaseViewHolder> {
    private Context context;
    private final int itemSize;

    @Override
    protected void convert(BaseViewHolder helper, HomeClassifyBean.YanxuanBean item) {
        bindStrict(helper, item);
    }

    /**
     * Each image is a square sized to a third of getScreenWidth(context) minus dp2px(context, 52). For example,
     * (1080 - 156) / 3 = 308, with integer division.
     */
    public HomeStrictAdapter(Context context) {
        super(R.layout.item_home_strict, null);
        this.context = context;
        int clientSize = QMUIDisplayHelper.dp2px(context, 52);
        int size = QMUIDisplayHelper.getScreenWidth(context);
        itemSize = (size - clientSize) / 3;
    }

    protected void bindStrict(BaseViewHolder helper, HomeClassifyBean.YanxuanBean item) {
        // The price text is "¥" plus PriceFormatter.format of the formatted member price. The
        // count is the buy count turned into a string, passed through formatCount and wrapped
        // between 热销 and 件.
        helper.setText(R.id.tv_title, item.getProductname())
                .setText(R.id.tv_price, "¥" + PriceFormatter.format(PriceFormatter2.formatNumber(item.getMemberprice())))
                .setText(R.id.tv_count, "热销" + PriceFormatter2.formatCount(item.getBuycount() + "", false) + "件");
        // An empty coupon makes the label INVISIBLE rather than GONE, so the card keeps its
        // layout; the text is set only when the label is shown.
        if (TextUtils.isEmpty(item.getCoupon())) {
            helper.setVisible(R.id.tv_coupon, false);
        } else {
            helper.setVisible(R.id.tv_coupon, true);
            helper.setText(R.id.tv_coupon, item.getCoupon());

        }
        ImageView ivGoods = (ImageView) helper.getView(R.id.iv_goods);
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // Width and height both take itemSize, which makes the image square.
        layoutParams.width = layoutParams.height = itemSize;
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl(), ImageConfig.GOODS_IMAGE_SPEC), ivGoods);
    }
}
