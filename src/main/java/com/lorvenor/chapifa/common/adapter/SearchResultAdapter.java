/*
 * Binds product search results in two layouts chosen by item type: type 1 is a list row and type 2
 * a two-column grid card. Each bind fills the image, the title with its tag chips, the coupon and
 * ad markers, turnover, price, shop link, region and shipping text. The showCart and showVideo
 * flags decide which optional icons show. tagRadius is shared state: the type switch sets it and
 * the tag spans built after it read it, so that order must hold.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.SpannableBuilder;
import com.lorvenor.chapifa.common.view.InShopSpan;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<HomeProductsModel.ListBean, BaseViewHolder> {
    private final Context context;
    /**
     * Half the screen width after 18dp of margins, e.g. a 1080px screen at 3x density gives (1080
     * - 54) / 2 = 513px, used as both the width and the height of grid images.
     */
    private final int itemWidth;
    private boolean showVideo;
    private boolean showCart = true;
    private int tagRadius;
    private String selectedTag = "严选";

    public SearchResultAdapter(Context context) {
        super(null);
        this.context = context;
        // The layout is picked from each item's type, so items must report type 1 or 2; no layout
        // is registered for any other value.
        addItemType(1, R.layout.list_fenlei_type_list);//列表
        addItemType(2, R.layout.fenlei_recy_item_tow);//两列网格
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 18)) / 2;
    }

    public void setShowVideo(Boolean showVideo) {
        this.showVideo = showVideo;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeProductsModel.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder h, HomeProductsModel.ListBean item) {
        TextView tvRetrunRate = h.getView(R.id.tv_retrun_rate);
        ImageView iv_img = h.getView(R.id.img);
        switch (h.getItemViewType()) {
            case 1:
                tagRadius = QMUIDisplayHelper.sp2px(context, 11);
                // The return-rate wording differs by layout, e.g. a rate of 12 gives " | 12%回头率"
                // in the list and " | 回头率 12%" in the grid.
                tvRetrunRate.setText(" | " + item.getReturnrate() + "%回头率");

                break;
            case 2:
                tagRadius = QMUIDisplayHelper.sp2px(context, 9);
                ViewGroup.LayoutParams military_layoutParams = iv_img.getLayoutParams();
                // Grid images are made square at itemWidth by changing the existing layout params
                // in place.
                military_layoutParams.width = itemWidth;
                military_layoutParams.height = itemWidth;
                QMUILinearLayout ll = h.getView(R.id.ll);
                ll.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5), 4, 0.4f);
                tvRetrunRate.setText(" | 回头率 " + item.getReturnrate() + "%");
                break;
        }
        h.setText(R.id.tv_year, item.getShopyear() + "年");

        ImageLoader.load(context, ImageUrlUtils.getImageUrl(item.getPicurl()) + ImageConfig.LIST_IMAGE_PARAM, iv_img);
        // In BaseViewHolder, setGone(id, true) shows a view and false hides it. With showCart on,
        // the cart icon shows only when skucount is 1 or less and its taps go to the child-click
        // listener; with showCart off it is always hidden.
        if (showCart) {
            if (item.getSkucount() > 1) {
                h.setGone(R.id.img_gouwuche, false);
            } else {
                h.setGone(R.id.img_gouwuche, true);
            }
            h.addOnClickListener(R.id.img_gouwuche);

        } else {
            h.setGone(R.id.img_gouwuche, false);
        }

        h.setGone(R.id.iv_tag_video, showVideo);

        //标签
        String biaoqian = item.getBiaoqian();
        int isvirtual = item.getIsvirtual();//严选

        // Each tag chip's span covers only the tag text, not the space after it. Example:
        // isvirtual 1 and biaoqian "新品" give "严选 新品 " followed by the name, with spans on 0–2 and
        // 3–5.
        SpannableStringBuilder gBuilder = new SpannableStringBuilder();
        if (isvirtual == 1) {
            gBuilder.append(selectedTag + " ");
            int start = gBuilder.toString().indexOf(selectedTag);
            int end = start + selectedTag.length();
            gBuilder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.AppRed), context.getResources().getColor(R.color.white), tagRadius, start, end), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(biaoqian)) {
            int start = gBuilder.length();
            gBuilder.append(biaoqian + " ");
            int end = start + biaoqian.length();
            gBuilder.setSpan(new RadiusBackgroundSpan(context.getResources().getColor(R.color.AppRed), context.getResources().getColor(R.color.white), tagRadius, start, end), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        gBuilder.append(item.getProductname());
        h.setText(R.id.tv_goodsname, gBuilder);


        if (item.getCoupons() != 0) {//有优惠券
            h.setGone(R.id.tvYouhuiquan, true);
        } else {
            h.setGone(R.id.tvYouhuiquan, false);
        }
        if (item.isIsad()) {//是否是广告
            h.setGone(R.id.tvGuanGao, true);
        } else {
            h.setGone(R.id.tvGuanGao, false);
        }

        TextView tvAmount = h.getView(R.id.amount);//成交额度
        double turnover=item.getTurnover();
        // A zero or negative turnover hides the amount view; a positive one is formatted by
        // PriceFormatter and wrapped as "成交…+元".
        if (turnover>0) {
            tvAmount.setVisibility(View.VISIBLE);//显示
            h.setText(R.id.amount, "成交" + PriceFormatter.format(turnover + "") + "+元");
        }else {
            tvAmount.setVisibility(View.GONE);//隐藏
        }


        //价格人民币符号
        String result = PriceFormatter2.format(item.getMemberprice());
        // The currency sign is set at text size 10 and the formatted member price at 17.
        h.setText(R.id.price, SpannableBuilder.create(context, "¥").textSize(10)
                .append(result + "")
                .textSize(17).build());

        TextView tv_jindian = h.getView(R.id.tv_jindian);
        SpannableStringBuilder builder2 = SpannableBuilder.create(context, TextUtils.isEmpty(item.getShopName()) ? "" : item.getShopName())
                .append("  进店 >")
                .setForegroundColor(context.getResources().getColor(R.color.black_666666))
                .append(new InShopSpan(context, TextUtils.isEmpty(item.getShopno()) ? "" : item.getShopno()))
                .build();
        // LinkMovementMethod lets clickable spans in the shop text receive taps; without it the
        // TextView ignores them.
        tv_jindian.setMovementMethod(new LinkMovementMethod());
        tv_jindian.setText(builder2);

        h.addOnClickListener(R.id.ll);
        h.addOnClickListener(R.id.tv_jindian);

        String region = item.getRegion();
        h.setText(R.id.tv_diqu, TextUtils.isEmpty(region) ? "" : region);


        TextView tv_yunfei = h.getView(R.id.tv_yunfei);
        double shippingfee = item.getShippingfee();//运费
        // A fee of exactly 0 shows "包邮"; any other value is concatenated as a double, so 8 becomes
        // "快递:8.0元".
        String yunfei = (shippingfee == 0) ? "包邮" : ("快递:" + shippingfee + "元");
        tv_yunfei.setText(yunfei);


    }


}
