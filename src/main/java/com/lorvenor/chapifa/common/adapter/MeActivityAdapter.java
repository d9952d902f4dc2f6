/*
 * Binds activity cards: a title and subtitle, a logo, an optional tag, and up to three preview
 * images with captions from the card's list. Null or empty strings show as blank, an empty logo
 * falls back to a bundled drawable, and an empty tag hides the tag view. Only the first three list
 * entries are read. Click listeners on the three images and on the top area let the host tell taps
 * apart by view id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.HomeModel;
import com.lorvenor.chapifa.common.image.ImageConfig;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;

import java.util.List;

public class MeActivityAdapter extends BaseQuickAdapter<HomeModel.HomeztBean, BaseViewHolder> {
    private final Context context;

    public MeActivityAdapter(Context context) {
        super(R.layout.item_me_activity, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel.HomeztBean bean) {
        bindActivityItem(helper, bean);
    }

    protected void bindActivityItem(BaseViewHolder helper, HomeModel.HomeztBean item) {
        String title = item.getTitle();
        // TextUtils.isEmpty is true for both null and "", so either case shows a blank title
        // instead of passing null to setText.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(title) ? "" : title);
        String title1 = item.getTitle1();
        helper.setText(R.id.tv_subtitle, TextUtils.isEmpty(title1) ? "" : title1);
        ImageView iv_logo = helper.getView(R.id.iv_activity_logo);

        String logo = item.getPicurl();
        // A null or empty logo path shows the bundled dianpu drawable without a load. Any other
        // path goes through ImageUrlUtils.getImageUrl with no size argument.
        if (TextUtils.isEmpty(logo)) {
            iv_logo.setImageResource(R.drawable.dianpu);
        } else {
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(logo), iv_logo);
        }
        String biaoqian = item.getBiaoqian();
        // The tag view is GONE when the tag text is null or empty, and otherwise it is shown with
        // that text.
        if (TextUtils.isEmpty(biaoqian)) {
            helper.setGone(R.id.tv_tag, false);
        } else {
            helper.setGone(R.id.tv_tag, true);
            helper.setText(R.id.tv_tag, biaoqian);
        }
        List<HomeModel.HomeztBean.ListBeanX> items = item.getList();
        ImageView iv_left = helper.getView(R.id.iv_left_img);
        ImageView iv_center = helper.getView(R.id.iv_center_img);
        ImageView iv_right = helper.getView(R.id.iv_right_img);
        // All three images are reset to placeholders and their captions emptied first, because the
        // row may be recycled and the list may hold fewer entries than before.
        iv_left.setImageResource(R.drawable.img_place_hpf);
        iv_center.setImageResource(R.drawable.img_place_hpf);
        iv_right.setImageResource(R.drawable.img_place_hpf);
        helper.setText(R.id.tv_left_title, "").setText(R.id.tv_center_title, "").setText(R.id.tv_right_title, "");
        // With a null or empty list nothing below runs, so the placeholders and blank captions set
        // above stay in place.
        if (items != null && items.size() > 0) {
            // Visibility follows the entry count. One entry shows only the left image, two show
            // the left and center images, and three or more show all three. Unused slots are
            // INVISIBLE, so they keep their space in the layout.
            iv_left.setVisibility(View.VISIBLE);
            iv_center.setVisibility(View.INVISIBLE);
            iv_right.setVisibility(View.INVISIBLE);
            HomeModel.HomeztBean.ListBeanX bean = items.get(0);
            String color = bean.getColor();
            String subtitle = bean.getSubtitle();
            helper.setText(R.id.tv_left_title, TextUtils.isEmpty(subtitle) ? "" : subtitle);
            // Color strings are read by Color.parseColor, such as "#e6841b"; an empty or
            // unparseable value leaves the layout's colour.
            HomeModelAdapter.setCaptionColor(helper.getView(R.id.tv_left_title), color);

            String picURl = bean.getPicurl();
            // Preview images are requested at ImageConfig.SIZE_H, while the logo uses getImageUrl
            // without a size.
            ImageLoader.load(context, ImageUrlUtils.getImageUrl(picURl, ImageConfig.SIZE_H), iv_left);

            if (items.size() > 1) {
                iv_left.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.INVISIBLE);
                HomeModel.HomeztBean.ListBeanX bean1 = items.get(1);
                String color1 = bean1.getColor();
                String subtitle1 = bean1.getSubtitle();
                helper.setText(R.id.tv_center_title, TextUtils.isEmpty(subtitle1) ? "" : subtitle1);
                HomeModelAdapter.setCaptionColor(helper.getView(R.id.tv_center_title), color1);
                String picURl1 = bean1.getPicurl();
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(picURl1, ImageConfig.SIZE_H), iv_center);
            }
            // With three or more entries both blocks run. This one runs last and makes all three
            // images visible.
            if (items.size() > 2) {
                iv_left.setVisibility(View.VISIBLE);
                iv_center.setVisibility(View.VISIBLE);
                iv_right.setVisibility(View.VISIBLE);
                HomeModel.HomeztBean.ListBeanX bean2 = items.get(2);
                String color2 = bean2.getColor();
                String subtitle2 = bean2.getSubtitle();
                helper.setText(R.id.tv_right_title, TextUtils.isEmpty(subtitle2) ? "" : subtitle2);
                HomeModelAdapter.setCaptionColor(helper.getView(R.id.tv_right_title), color2);
                String picURl2 = bean2.getPicurl();
                ImageLoader.load(context, ImageUrlUtils.getImageUrl(picURl2, ImageConfig.SIZE_H), iv_right);
            }
        }
        // Child clicks are registered on every bind, and the host separates the four targets by
        // view id.
        helper.addOnClickListener(R.id.iv_left_img,R.id.iv_center_img,R.id.iv_right_img,R.id.ly_top);
    }

}
