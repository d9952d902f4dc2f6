/*
 * Binds each ranking product into a square grid cell with a shadowed card, a coupon or text tag,
 * an optional label image, the name, the price and a thumbnail.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 专题首页，榜单
 */
public class ThematicRankAdapter extends BaseQuickAdapter<ThematicHomeBean.TopListBean, BaseViewHolder> {

    private final Context context;
    private int itemSize = 0;

    public ThematicRankAdapter(Context context) {
        super(R.layout.item_thematic_rank_grid, null);
        this.context = context;
        // Three cells fit across after 28dp is removed. A 1080px screen at density 3 loses 84px,
        // so each image is (1080 - 84) / 3 = 332px square.
        itemSize = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 10 * 2 + 4 * 2)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ThematicHomeBean.TopListBean item) {
        QMUILinearLayout ly_parent = helper.getView(R.id.ly_parent);
        // The radius is converted to pixels, while the shadow elevation 14 and alpha 0.6 are
        // passed unconverted.
        ly_parent.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 6), 14, 0.6f);
        ThematicHomeBean.TopListBean.ProductBeanXXXXXX product = item.getProduct();
        // Without a product only the card styling is applied; the other views keep whatever a
        // recycled holder last showed.
        if (product == null) return;
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ViewGroup.LayoutParams layoutParams = iv_goods.getLayoutParams();
        // Width and height are both set, then handed back through setLayoutParams so the view lays
        // out again.
        layoutParams.width = layoutParams.height = itemSize;
        iv_goods.setLayoutParams(layoutParams);
        TextView tv_coupon = helper.getView(R.id.tv_coupon);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        String coupon = product.getCoupon();
        // A coupon hides the text tag. Without a coupon, the tag is shown.
        if (TextUtils.isEmpty(coupon)) {
            tv_coupon.setVisibility(View.INVISIBLE);
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_coupon.setVisibility(View.VISIBLE);
            tv_tag.setVisibility(View.GONE);
            tv_coupon.setText(coupon);
        }
        ImageView iv_tag_bg = helper.getView(R.id.iv_tag_bg);
        String biaoqian = product.getBiaoqian();//标签
        // An empty label hides the image view entirely, so no label from a recycled cell stays
        // visible.
        if (TextUtils.isEmpty(biaoqian)) {
            iv_tag_bg.setVisibility(View.GONE);
        } else {
            iv_tag_bg.setVisibility(View.VISIBLE);
            String bgurl = ImageUrlUtils.getImageUrl(biaoqian);
            ImageLoader.loadScaled(context, bgurl, iv_tag_bg, QMUIDisplayHelper.dp2px(context, 14));
        }
        //商品名称
        String productname = product.getProductname();
        helper.setText(R.id.tv_title,TextUtils.isEmpty(productname)?"":productname);
        //商品价格
        double activityprice = product.getActivityprice();
        // A zero activity price is treated as absent and the member price is shown instead. For
        // example, activity 0 with member 12.5 shows 12.5 formatted, while activity 9.9 shows 9.9.
        if(activityprice==0) activityprice=product.getMemberprice();
        helper.setText(R.id.tv_price, PriceFormatter.format(PriceFormatter2.formatNumber(activityprice) + ""));
        //商品图片
        String picurl = product.getPicurl();
        String url = ImageUrlUtils.getImageUrl(picurl, ImageConfig.THUMB_LIST);
        ImageLoader.load(context, url, iv_goods);
    }
}
