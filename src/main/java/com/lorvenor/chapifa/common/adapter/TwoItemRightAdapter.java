/*
 * Lays out the right-hand grid of second-level categories as square white cards, each with a small
 * picture and the category title. The constructor computes the card side once from the screen
 * width, reserving a quarter of the width plus a margin and dividing the rest by three. bindItem
 * then applies that side and the background on every bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.utils.OssImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class TwoItemRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;
    private List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> items = new ArrayList<>();
    private final int itemSize;

    public TwoItemRightAdapter(int layoutId, List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> data, Context context) {
        super(layoutId, data);
        this.context = context;

        // The width is getScreenWidth(context) minus a quarter of it, minus dp2px(context, 32), truncated to
        // int. For example, 1080 and 96 give 1080 - 270 - 96 = 714, so each card side is 714 / 3 =
        // 238.
        int w = (int) (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.getScreenWidth(context) * 0.25 - QMUIDisplayHelper.dp2px(context, 32));
        // Integer division drops any remainder, so a width of 715 would also give 238.
        itemSize = w / 3;

    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean bean) {
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.ListBean bean) {
        View card = helper.getView(R.id.card_view);
        ViewGroup.LayoutParams layoutParams = card.getLayoutParams();
        // Both sides take itemSize, which makes each card square and overrides the size set in the
        // layout.
        layoutParams.width = layoutParams.height = itemSize;
        // The white rounded background shape is applied again on every bind.
        card.setBackgroundResource(R.drawable.shape_white_5);

        ImageView ivTv = helper.getView(R.id.iv); // 图
        // The small picture path is used unchanged and handed to OssImageLoader with a fixed base
        // address and the default style.
        String imgUrl = bean.getPictureSmall();

        OssImageLoader.load(context,ivTv,"https://img.example/",imgUrl,OssImageLoader.DEFAULT_STYLE);


        // The title goes to the tv view below the picture, taken from the same entry as the image.
        helper.setText(R.id.tv, bean.getColTitle());
    }
}
