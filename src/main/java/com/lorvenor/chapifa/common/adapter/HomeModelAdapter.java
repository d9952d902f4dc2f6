/*
 * Binds one home-page feature section: a title, a coloured tag label, up to two image tiles with
 * their own titles and coloured subtitles, and an optional countdown. convert hands each item to
 * bindHomeModel. That method first resets every tile view, then fills the left tile from list
 * index 0 and, for two-item lists, the right tile from index 1. Both tiles share itemSize,
 * computed once from the screen width in the constructor. setCaptionColor saves each caption's
 * layout colour in its tag, so a recycled row starts from that colour.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.DateUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * Description： 首页特色版块
 */
public class HomeModelAdapter extends BaseQuickAdapter<HomeModel.HomeztBean, BaseViewHolder> {
    private final Context context;
    /**
     * Pixel height given to both tile images on every bind; it is fixed for the adapter's
     * lifetime.
     */
    private final int itemSize;

    /**
     * The image height is a quarter of what is left after subtracting dp2px(context, 54) from
     * getScreenWidth(context). For example, if those give 1080 and 162, then 918 / 4 = 229 and the remainder
     * is dropped.
     */
    public HomeModelAdapter(@Nullable Context context) {
        super(R.layout.item_home_model, null);
        this.context = context;
        int width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context,54);
        itemSize = width / 4;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeztBean item) {
        bindHomeModel(helper,item);
    }

    protected void bindHomeModel(BaseViewHolder helper, HomeModel.HomeztBean item){
        String mTitle = item.getTitle();
        String mTag = item.getBiaoqian();
        boolean xianshi = item.isIsxianshi();
        String biaoqian_color = item.getBiaoqian_color();
        List<HomeModel.HomeztBean.ListBeanX> mList = item.getList();

        TextView tvTag = helper.getView(R.id.tv_tag);
        // BaseViewHolder.setGone shows the view for true and sets GONE for false, so an empty tag
        // or title gives up its space.
        helper.setGone(R.id.tv_tag, !TextUtils.isEmpty(mTag));
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(mTitle));
        helper.setText(R.id.tv_title, TextUtils.isEmpty(mTitle)? "":mTitle)
                .setText(R.id.tv_tag, TextUtils.isEmpty(mTag) ? "" : mTag);
        // Color.parseColor throws IllegalArgumentException on an unreadable colour string. The
        // catch lets the bind continue, and the tag keeps whatever background it had before.
        try {

            // An empty colour falls back to the fixed default colour; both branches build a
            // rounded drawable with a 2dp radius.
            if (TextUtils.isEmpty(biaoqian_color)) {
                tvTag.setBackground(PriceFormatter2.createRoundDrawable(Color.parseColor("#008ad1"),0,0 , QMUIDisplayHelper.dp2px(context,2)));
            } else {
                tvTag.setBackground(PriceFormatter2.createRoundDrawable(Color.parseColor(biaoqian_color),0,0 , QMUIDisplayHelper.dp2px(context,2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView ivLeftImg =  helper.getView(R.id.iv_left_img);
        ImageView ivRightImg =  helper.getView(R.id.iv_right_img);
        // Both tiles and all four texts are reset before branching because rows are recycled;
        // otherwise a one-item row would still show the previous row's right tile. A null or empty
        // list, or one with three or more items, leaves both images invisible and the texts blank.
        ivLeftImg.setVisibility(View.INVISIBLE);
        ivRightImg.setVisibility(View.INVISIBLE);
        setGoneText(helper, R.id.tv_right_title,"");
        setGoneText(helper, R.id.tv_left_title,"");
        setVisibleText( helper, R.id.tv_left_subtitle,"");
        setVisibleText(helper, R.id.tv_right_subtitle,"");
        // Only the height is changed here; the width comes from the layout.
        ivLeftImg.getLayoutParams().height = itemSize;
        ivRightImg.getLayoutParams().height = itemSize;

        if (mList != null && mList.size() == 1) {
            ivLeftImg.setVisibility(View.VISIBLE);
            bindLeftItem(helper, mList, ivLeftImg);
            ivRightImg.setVisibility(View.INVISIBLE);
            // setVisible(false) makes the right title area INVISIBLE, so it keeps its space in the
            // layout.
            helper.setVisible(R.id.ly_title_right,false);
        } else if (mList != null && mList.size() == 2) {
            ivLeftImg.setVisibility(View.VISIBLE);
            ivRightImg.setVisibility(View.VISIBLE);
            bindLeftItem(helper, mList, ivLeftImg);
            bindRightItem(helper, mList, ivRightImg);
            ivRightImg.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.ly_title_right,true);
        }

        CountdownView ctTime = helper.getView(R.id.ct_time);
        // 是否设置倒计时
        ctTime.setVisibility(!xianshi?View.GONE:View.VISIBLE);
        if (xianshi) {
            String endtime = item.getEndTime();
            if (!TextUtils.isEmpty(endtime)) {
                long nowTime = item.getDatenow();
                // The parsed end time minus item.getDatenow() is passed straight to the countdown,
                // so both values need the same time base. An empty end time leaves the countdown
                // shown but not started.
                long mTimeLong = DateUtils.parse("yyyy-MM-dd HH:mm:ss",endtime);
                long time = mTimeLong - nowTime;
                ctTime.start(time);
            }
        }
        // Registers these child views so taps on them reach the adapter's item-child click
        // listener rather than the plain item click.
        helper.addOnClickListener(R.id.ly_title,R.id.iv_left_img, R.id.iv_right_img, R.id.ly_title_left, R.id.ly_title_right);
    }

    /**
     * @callBack 绑定右边图片数据
     */
    private void bindRightItem(@NonNull BaseViewHolder helper, List<HomeModel.HomeztBean.ListBeanX> mList, ImageView ivRightImg) {
        // Reads index 1, so the list needs at least two items; bindHomeModel calls this only for a
        // list of size 2.
        HomeModel.HomeztBean.ListBeanX listBeanX1 = mList.get(1);
        String mRightTitle = listBeanX1.getTitle();
        String mRightSubTitle = listBeanX1.getSubtitle();
        String mRightColor = listBeanX1.getColor();
        mRightColor = formatColor(mRightColor);
        setGoneText(helper, R.id.tv_right_title,mRightTitle);
        setVisibleText(helper, R.id.tv_right_subtitle,mRightSubTitle);
        setCaptionColor(helper.getView(R.id.tv_right_subtitle), mRightColor);

        String rightImg = listBeanX1.getPicurl();
        // The placeholder is set before the load so a recycled view does not keep showing the
        // previous row's picture in the meantime.
        ivRightImg.setImageResource(R.drawable.img_place_hpf);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(rightImg, ImageConfig.MEDIUM_SIZE), ivRightImg);
    }

    /**
     * @callBack 绑定左边图片数据
     */
    private void bindLeftItem(@NonNull BaseViewHolder helper, List<HomeModel.HomeztBean.ListBeanX> mList, ImageView ivLeftImg) {
        // Reads index 0; it is called for both the one-item and two-item layouts.
        HomeModel.HomeztBean.ListBeanX listBeanX = mList.get(0);
        String mLeftColor = listBeanX.getColor();
        mLeftColor = formatColor(mLeftColor);
        String mLeftTitle = listBeanX.getTitle();
        String mLeftSubTitle = listBeanX.getSubtitle();
        setGoneText(helper, R.id.tv_left_title,mLeftTitle);
        setVisibleText(helper, R.id.tv_left_subtitle,mLeftSubTitle);

        setCaptionColor(helper.getView(R.id.tv_left_subtitle), mLeftColor);

        String leftImg = listBeanX.getPicurl();

        ivLeftImg.setImageResource(R.drawable.img_place_hpf);
        ImageLoader.load(context, ImageUrlUtils.getImageUrl(leftImg, ImageConfig.MEDIUM_SIZE), ivLeftImg);
    }

    /**
     * Shows the text when it is non-empty and sets GONE otherwise, so the view gives up its space;
     * null becomes "".
     */
    private void setGoneText(@NonNull BaseViewHolder helper,int viewId,String value){
        helper.setGone(viewId, !TextUtils.isEmpty(value));
        helper.setText(viewId,TextUtils.isEmpty(value)?"": value);
    }

    /**
     * Works like setGoneText but hides with INVISIBLE, so the view keeps its space in the layout.
     */
    private void setVisibleText( @NonNull BaseViewHolder helper,int viewId,String value){
        helper.setVisible(viewId, !TextUtils.isEmpty(value));
        helper.setText(viewId,TextUtils.isEmpty(value)?"": value);
    }

    /**
     * Colours a caption from the server's colour. An empty or unreadable one puts back the
     * layout's own colour (kept in the view's tag), so a recycled row never keeps another's.
     */
    static void setCaptionColor(TextView caption, String color) {
        // The tag is keyed by the caption's own id, and only a call that finds no tag saves the
        // colours, so later calls restore the colours from that first call.
        if (caption.getTag(caption.getId()) == null) {
            caption.setTag(caption.getId(), caption.getTextColors());
        }
        caption.setTextColor((ColorStateList) caption.getTag(caption.getId()));
        if (!TextUtils.isEmpty(color)) {
            try {
                caption.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds '#' when the string contains none anywhere: "ff0000" becomes "#ff0000", "#ff0000" comes
     * back unchanged, and null or empty gives "", which setCaptionColor treats as no colour.
     */
    private String formatColor(String mLeftColor) {
        if (TextUtils.isEmpty(mLeftColor)) return "";
        if (!mLeftColor.contains("#")) {
            return "#" + mLeftColor;
        }
        return mLeftColor;
    }
}
