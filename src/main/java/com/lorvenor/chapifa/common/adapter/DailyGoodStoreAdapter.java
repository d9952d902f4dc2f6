/*
 * Lays out each daily shop card: a header with avatar, name, optional description and badge icons,
 * above a product block with one large image on the left and two small ones stacked on the right.
 * The constructor computes one column width from the screen width, and every bind sizes the three
 * images from it, so the width formula and the multipliers must change together. convert casts
 * each item and passes it to bindStore; image taps go to the item-child listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

/**
 * 每日好店列表
 */
public class DailyGoodStoreAdapter extends BaseQuickAdapter {
    private Context mContext;
    private final int itemWidth;
    /**
     * 10dp in pixels, used as the corner radius of the product block.
     */
    private int itemSpacing;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DailyGoodShopListBean.ListBean listBean = (DailyGoodShopListBean.ListBean) item;
        bindStore(helper,listBean);
    }

    public DailyGoodStoreAdapter(Context mContext) {
        super(R.layout.item_daily_store, null);
        this.mContext = mContext;
        // If getScreenWidth returns 1080 and dp2px(mContext, 44) returns 132, (1080 - 132) / 3 = 316, rounding
        // down.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(mContext) - QMUIDisplayHelper.dp2px(mContext, 44)) / 3;
        itemSpacing = QMUIDisplayHelper.dp2px(mContext, 10);
    }


    protected void bindStore(BaseViewHolder helper, DailyGoodShopListBean.ListBean item) {
        QMUILinearLayout parent=(QMUILinearLayout)helper.getView(R.id.ly_parent);
        parent.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext,10),1,0.4f);
        // Only the first shopinfo entry is read, so that list must be non-empty or get(0) throws.
        DailyGoodShopListBean.ListBean.ShopinfoBean shopinfoBean = item.getShopinfo().get(0);
        List<DailyGoodShopListBean.ListBean.ProlistBean> prolistBeans = item.getProlist();
        QMUILinearLayout linearGood=(QMUILinearLayout)helper.getView(R.id.ly_goods);
        linearGood.setRadius(itemSpacing);
        ImageView imgHead = helper.getView(R.id.img_head);// 头像
        ImageView imgLeft = helper.getView(R.id.img_left);// 左边产品
        ViewGroup.LayoutParams imgLeftLayout = imgLeft.getLayoutParams();
        // The left image is two columns square; with itemWidth 316 it is 632 by 632 pixels.
        imgLeftLayout.width = itemWidth * 2;
        imgLeftLayout.height = itemWidth * 2;//给图片设置比例

        ImageView imgTop = helper.getView(R.id.img_top);//上边产品
        ViewGroup.LayoutParams imgTopLayout = imgTop.getLayoutParams();
        imgTopLayout.width=itemWidth;
        // Each small image is dp2px(mContext, 1) shorter than its width, so the stacked pair is
        // shorter than the left image.
        imgTopLayout.height=itemWidth-QMUIDisplayHelper.dp2px(mContext,1);

        ImageView imgBottom = helper.getView(R.id.img_bt);//下边产品
        ViewGroup.LayoutParams imgBottomLayout = imgBottom.getLayoutParams();
        imgBottomLayout.width=itemWidth;
        imgBottomLayout.height=itemWidth-QMUIDisplayHelper.dp2px(mContext,1);

        String shopIcon = shopinfoBean.getPicurl();// 商户头像图片
        if (!TextUtils.isEmpty(shopIcon)) {
            // The size suffix is appended to the relative path before getImageUrl; an empty path
            // sets the default drawable without loading.
            ImageLoader.loadWithPlaceholder(mContext, ImageUrlUtils.getImageUrl(shopIcon + ImageConfig.HEAD_SIZE), imgHead, R.drawable.img_head_moren);
        } else {
            imgHead.setImageResource(R.drawable.img_head_moren);
        }
        // With fewer than three products the missing slots get an empty URL; the first slot asks
        // for the large size and the other two for the small one.
        String imgLeftUrl =prolistBeans.size() >= 1 ? ImageUrlUtils.getImageUrl(prolistBeans.get(0).getPicurl() + ImageConfig.LARGE_SIZE) : "";
        ImageLoader.load(mContext, imgLeftUrl, imgLeft);
        String imgTopUrl =  prolistBeans.size() >= 2 ?ImageUrlUtils.getImageUrl(prolistBeans.get(1).getPicurl() + ImageConfig.SMALL_SIZE) :"";
        ImageLoader.load(mContext, imgTopUrl, imgTop);
        String imgBottomUrl =  prolistBeans.size() >= 3 ? ImageUrlUtils.getImageUrl(prolistBeans.get(2).getPicurl() + ImageConfig.SMALL_SIZE):"";
        ImageLoader.load(mContext, imgBottomUrl, imgBottom);
        helper.setText(R.id.shopName, shopinfoBean.getShopName());//商家名称
        String shopCtx = shopinfoBean.getShopDescript();//商家内容
        if (TextUtils.isEmpty(shopCtx)) {
            // setGone with false removes the whole description row when the text is null or empty,
            // so no blank line remains.
            helper.setGone(R.id.ly_main_business,false);
        } else {
            helper.setGone(R.id.ly_main_business,true);
            helper.setText(R.id.shopCtx, shopCtx);
        }
        // Shop type 3 shows the brand tag; every other type hides it.
        if (shopinfoBean.getShopType() == 3) {
            helper.setGone(R.id.tvPingPai,true);
        } else {
            helper.setGone(R.id.tvPingPai,false);
        }
        // State is compared as the string "2", and calling equals on the literal keeps a null
        // state from throwing.
        if ("2".equals(shopinfoBean.getState())) {
            helper.setGone(R.id.img_renzheng,true);
        } else {
            helper.setGone(R.id.img_renzheng,false);
        }
        // The VIP and deposit badges each appear only for values above zero; zero or negative
        // hides them.
        if (shopinfoBean.getVIP() > 0) {
            helper.setGone(R.id.img_vip,true);
        }else{
            helper.setGone(R.id.img_vip,false);
        }
        if (shopinfoBean.getMoney() > 0) {
            helper.setGone(R.id.img_baozhengjin,true);
        }else{
            helper.setGone(R.id.img_baozhengjin,false);
        }
        // The three image views report taps as child clicks; the listener tells them apart by view
        // id and finds the row by position.
        helper.addOnClickListener(R.id.img_left,R.id.img_top,R.id.img_bt);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
