/*
 * Binds shop cards with the same two-part layout as the daily store list: a shop header with
 * badges above one large and two stacked small product images. The caller picks the row layout and
 * a mode value, and image geometry comes from a column width computed once in the constructor from
 * the screen width. convert casts each item to DailyGoodShopListModel.DataBeanX.ListBean and
 * delegates to bindShop. Unlike the daily store list, the description is always set and the shop
 * header is clickable too.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.DailyGoodShopListModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class DailyGoodshopListAdapter extends BaseQuickAdapter {
    private Context mContext;
    private final int itemWidth;
    private final int itemRadius;
    private int mode;
    public DailyGoodshopListAdapter(int layoutResId, Context context, int mode) {
        super(layoutResId, null);
        this.mContext=context;
        this.mode=mode;
        // If getScreenWidth returns 1080 and dp2px(context, 44) returns 132, (1080 - 132) / 3 = 316, rounding
        // down.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 44)) / 3;
        // Corner radius for the product block: 10dp in pixels.
        itemRadius = QMUIDisplayHelper.dp2px(context, 10);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        DailyGoodShopListModel.DataBeanX.ListBean  listBean=(DailyGoodShopListModel.DataBeanX.ListBean)item;
        bindShop(helper,listBean);
    }

    protected void bindShop(BaseViewHolder helper, DailyGoodShopListModel.DataBeanX.ListBean  listBean) {
        QMUILinearLayout parent=(QMUILinearLayout)helper.getView(R.id.ly_parent);
        // Card corners are 10dp with shadow elevation 2 and shadow alpha 0.8.
        parent.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext,10),2,0.8f);
        QMUILinearLayout linearGood=(QMUILinearLayout)helper.getView(R.id.ly_goods);
        linearGood.setRadius(itemRadius);
        // get(0) needs at least one shopinfo entry.
        DailyGoodShopListModel.DataBeanX.ListBean.ShopinfoBean  shopinfoBean=listBean.getShopinfo().get(0);
        List<DailyGoodShopListModel.DataBeanX.ListBean.ProlistBean> prolistBeans   =listBean.getProlist();
        ImageView imgHead =helper.getView(R.id.img_head);// 头像
        ImageView imgLeft =helper.getView(R.id.img_left);// 左边产品
        ViewGroup.LayoutParams imgLeftLayout = imgLeft.getLayoutParams();
        imgLeftLayout.width = itemWidth * 2;
        // Two columns square; with itemWidth 316 the left image is 632 pixels on each side.
        imgLeftLayout.height = itemWidth * 2;//给图片设置比例
        ImageView imgTop =helper.getView(R.id.img_top);//上边产品
        ViewGroup.LayoutParams imgTopLayout = imgTop.getLayoutParams();
        imgTopLayout.width=itemWidth;
        // Each small image is dp2px(mContext, 1) shorter than its width.
        imgTopLayout.height=itemWidth-QMUIDisplayHelper.dp2px(mContext,1);

        ImageView imgBottom =helper.getView(R.id.img_bt);//下边产品
        ViewGroup.LayoutParams imgBottomLayout = imgBottom.getLayoutParams();
        imgBottomLayout.width=itemWidth;
        imgBottomLayout.height=itemWidth-QMUIDisplayHelper.dp2px(mContext,1);

        String shopIcon=shopinfoBean.getPicurl();// 商户头像图片
        if (!TextUtils.isEmpty(shopIcon)) {
            // The size suffix is appended before getImageUrl; an empty path sets img_head_moren
            // directly without loading.
            ImageLoader.loadWithPlaceholder(mContext, ImageUrlUtils.getImageUrl(shopIcon + ImageConfig.HEAD_SIZE), imgHead, R.drawable.img_head_moren);
        }else{
            imgHead.setImageResource(R.drawable.img_head_moren);
        }
        // Product slots beyond the list size get an empty URL, so a shop with two products leaves
        // the bottom image without a path; the first slot asks for the large size, the others for
        // the small one.
        String imgLeftUrl =prolistBeans.size() >= 1 ? ImageUrlUtils.getImageUrl( prolistBeans.get(0).getPicurl() + ImageConfig.LARGE_SIZE) : "";
        ImageLoader.load(mContext,imgLeftUrl, imgLeft);
        String imgTopUrl = prolistBeans.size() >= 2 ?ImageUrlUtils.getImageUrl(prolistBeans.get(1).getPicurl() + ImageConfig.SMALL_SIZE) :"";
        ImageLoader.load(mContext,imgTopUrl, imgTop);
        String imgBottomUrl =  prolistBeans.size() >= 3 ? ImageUrlUtils.getImageUrl(prolistBeans.get(2).getPicurl() + ImageConfig.SMALL_SIZE):"";
        ImageLoader.load(mContext,imgBottomUrl, imgBottom);
        helper.setText(R.id.shopName,shopinfoBean.getShopName());//商家名称
        // The description is set even when empty, leaving its view in place.
        helper.setText(R.id.shopCtx,shopinfoBean.getShopDescript());//商家内容
        // Four child-click ids, the header area and the three product images; the listener tells
        // them apart by view id.
        helper.addOnClickListener(R.id.lin_shop);
        helper.addOnClickListener(R.id.img_left);
        helper.addOnClickListener(R.id.img_top);
        helper.addOnClickListener(R.id.img_bt);
        // Badges follow the same rules as the daily store list: type 3 shows the brand tag, state
        // "2" the verified icon, and positive VIP or deposit values their icons. Each else branch
        // hides its view again for recycled rows.
        if(shopinfoBean.getShopType()==3){
            helper.setGone(R.id.tvPingPai,true);
        }else{
            helper.setGone(R.id.tvPingPai,false);
        }
        if("2".equals(shopinfoBean.getState())){
            helper.setGone(R.id.img_renzheng,true);
        }else{
            helper.setGone(R.id.img_renzheng,false);
        }
        if(shopinfoBean.getVIP()>0){
            helper.setGone(R.id.img_vip,true);
        }else{
            helper.setGone(R.id.img_vip,false);
        }
        if(shopinfoBean.getMoney()>0){
            helper.setGone(R.id.img_baozhengjin,true);
        }else{
            helper.setGone(R.id.img_baozhengjin,false);
        }
    }

}
